/*
 * Describes the Card content type, stored as contentCard, to Contentful Vault: which fields exist,
 * how the per-locale tables look, how a row becomes a Card and how values are set by name. Media
 * is an asset link, so only the two text fields get columns.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `Card$$ModelHelper` : ModelHelper<Card>() {

    private val fields = mutableListOf<FieldMeta>()

    init {
        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("media").setName("media").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("headlineAndCopy").setName("headlineAndCopy").setSqliteType("TEXT").build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getTableName() = "entry_y29udgvudenhcmq"

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statementList = mutableListOf<String>()
        for (localeCode in spaceHelper.locales) {
            statementList.add(
                    "CREATE TABLE `${getTableName()}$$localeCode` " + "(" +
                        "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`entryTitle` TEXT, `headlineAndCopy` TEXT" +
                        ");"
            )
        }
        return statementList
    }

    /**
     * Indices skip the three leading bookkeeping columns, so entryTitle is at 3 and
     * headlineAndCopy at 4. Media stays null until setField supplies it.
     */
    override fun fromCursor(cursor: Cursor): Card {
        val resource = Card()
        setContentType(resource, "contentCard")
        resource.entryTitle = cursor.getString(3) ?: ""
        resource.headlineAndCopy = cursor.getString(4) ?: ""
        return resource
    }

    /**
     * The text fields use non-null casts, so they accept only strings, while media accepts null.
     * Unknown names return false.
     */
    override fun setField(resource: Card, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String
            "media" -> resource.media = value as Asset?
            "headlineAndCopy" -> resource.headlineAndCopy = value as String
            else -> return false
        }
        return true
    }

}
