/*
 * Tells Contentful Vault how to store and rebuild ScreenDashboardCspWaitingRoom entries in SQLite.
 * The init block registers the eight fields once per helper instance. getCreateStatements makes
 * one table per locale holding only metadata and entryTitle, and fromCursor reads that title back.
 * The seven link fields, which point at other entries such as a CardDashboardCspCreation or a
 * SectionYotpo, never touch this table and are assigned only through setField.
 */
package com.selberel.data.model.contentful.smilemaker

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.MarketingCopy

class `ScreenDashboardCspWaitingRoom$$ModelHelper` : ModelHelper<ScreenDashboardCspWaitingRoom>() {

    /**
     * Built only by the init block, in the same order as the Fields constants, and handed out
     * unchanged by getFields.
     */
    private val fields: MutableList<FieldMeta> = ArrayList()

    override fun getFields() = fields

    /**
     * Base table name; each locale's table is this name followed by a dollar sign and the locale
     * code.
     */
    override fun getTableName() = "entry_c2nyzwvurgfzagjvyxjkq3nwv2fpdgluz1jvb20"

    /**
     * Adds one statement per locale from spaceMeta, so three locales give three tables and none
     * gives an empty list. remote_id is UNIQUE, so each entry has at most one row per locale
     * table.
     */
    override fun getCreateStatements(spaceMeta: SpaceHelper): List<String> {
        val locales = spaceMeta.locales
        val tables = arrayListOf<String>()
        for (locale in locales) {
            tables.add(
                "CREATE TABLE `" + getTableName() + "$" + locale + "` (" +
                        "`remote_id` STRING NOT NULL UNIQUE, " +
                        "`created_at` STRING NOT NULL, " +
                        "`updated_at` STRING, " +
                        "`entryTitle` TEXT);"
            )
        }
        return tables
    }

    override fun fromCursor(result: Cursor): ScreenDashboardCspWaitingRoom {
        val room = ScreenDashboardCspWaitingRoom()
        // Sets the content type id on the new object, since the row carries no type of its own.
        setContentType(room, "screenDashboardCspWaitingRoom")

        // entryTitle sits at index 3 because remote_id, created_at and updated_at take indexes 0
        // to 2; all link fields are left null.
        room.entryTitle = result.getString(3)

        return room
    }

    /**
     * Checks the id against each Fields constant and casts the value to the matching type,
     * returning true once a field is set and false when no constant matches. A null value clears
     * the field; a value of the wrong type, such as a CardMini for progressBar, throws
     * ClassCastException.
     */
    override fun setField(screenDashboardCspWaitingRoom: ScreenDashboardCspWaitingRoom, field: String?, value: Any?): Boolean {
        when {
            ScreenDashboardCspWaitingRoom.Fields.ENTRY_TITLE == field -> screenDashboardCspWaitingRoom.entryTitle = value as String?
            ScreenDashboardCspWaitingRoom.Fields.PROGRESS_BAR == field -> screenDashboardCspWaitingRoom.progressBar = value as CardDashboardCspCreation?
            ScreenDashboardCspWaitingRoom.Fields.BEFORE_AFTER == field -> screenDashboardCspWaitingRoom.beforeAfter = value as CardMini?
            ScreenDashboardCspWaitingRoom.Fields.BLOG_POSTS == field -> screenDashboardCspWaitingRoom.blogPosts = value as CardMini?
            ScreenDashboardCspWaitingRoom.Fields.BUY_NOW_CARD == field -> screenDashboardCspWaitingRoom.buyNowCard = value as CardMini?
            ScreenDashboardCspWaitingRoom.Fields.REVIEWS == field -> screenDashboardCspWaitingRoom.reviews = value as CardMini?
            ScreenDashboardCspWaitingRoom.Fields.YOTPO_SECTION == field -> screenDashboardCspWaitingRoom.yotpoSection = value as SectionYotpo?
            ScreenDashboardCspWaitingRoom.Fields.DISCLAIMERS == field -> screenDashboardCspWaitingRoom.disclaimers = value as MarketingCopy?
            else -> return false
        }
        return true
    }

    /**
     * Only entryTitle gets an SQLite type, matching its TEXT column; the seven others get link
     * type ENTRY and therefore no column.
     */
    init {
        fields.add(
            FieldMeta.builder().setId(ScreenDashboardCspWaitingRoom.Fields.ENTRY_TITLE)
                .setName(ScreenDashboardCspWaitingRoom.Fields.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(ScreenDashboardCspWaitingRoom.Fields.PROGRESS_BAR)
                .setName(ScreenDashboardCspWaitingRoom.Fields.PROGRESS_BAR)
                .setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(ScreenDashboardCspWaitingRoom.Fields.BEFORE_AFTER)
                .setName(ScreenDashboardCspWaitingRoom.Fields.BEFORE_AFTER)
                .setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(ScreenDashboardCspWaitingRoom.Fields.BLOG_POSTS)
                .setName(ScreenDashboardCspWaitingRoom.Fields.BLOG_POSTS)
                .setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(ScreenDashboardCspWaitingRoom.Fields.BUY_NOW_CARD)
                .setName(ScreenDashboardCspWaitingRoom.Fields.BUY_NOW_CARD)
                .setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(ScreenDashboardCspWaitingRoom.Fields.REVIEWS)
                .setName(ScreenDashboardCspWaitingRoom.Fields.REVIEWS)
                .setLinkType("ENTRY")
                .build()
        )
        // yotpoSection is an ordinary entry link like the cards, although its value is a
        // SectionYotpo rather than a CardMini.
        fields.add(
            FieldMeta.builder().setId(ScreenDashboardCspWaitingRoom.Fields.YOTPO_SECTION)
                .setName(ScreenDashboardCspWaitingRoom.Fields.YOTPO_SECTION)
                .setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(ScreenDashboardCspWaitingRoom.Fields.DISCLAIMERS)
                .setName(ScreenDashboardCspWaitingRoom.Fields.DISCLAIMERS)
                .setLinkType("ENTRY")
                .build()
        )
    }
}
