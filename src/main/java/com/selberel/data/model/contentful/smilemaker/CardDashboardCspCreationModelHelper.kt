/*
 * Tells Contentful Vault how to store and rebuild CardDashboardCspCreation entries in SQLite. The
 * init block fills the field list once per helper instance. getFields and getCreateStatements then
 * describe one table per space locale, fromCursor rebuilds an entry from a row, and setField
 * assigns each value by field id. Only entryTitle has a column of its own; the six link fields
 * have no column and reach the object only through setField.
 */
package com.selberel.data.model.contentful.smilemaker

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.MicroCopy

class `CardDashboardCspCreation$$ModelHelper` : ModelHelper<CardDashboardCspCreation>() {

    /**
     * Filled only by the init block, in declaration order, and returned as is by getFields, so
     * every caller shares this one list.
     */
    private val fields: MutableList<FieldMeta> = ArrayList()

    override fun getFields() = fields

    /**
     * Base name for every per-locale table; getCreateStatements appends a dollar sign and the
     * locale code to it.
     */
    override fun getTableName() = "entry_y2fyzerhc2hib2fyzenzcenyzwf0aw9u"

    /**
     * Builds one CREATE TABLE statement per locale, so locales en-US and de-DE yield two tables
     * ending in $en-US and $de-DE, and no locales yields an empty list. The three metadata columns
     * come first, which puts entryTitle at index 3.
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

    override fun fromCursor(result: Cursor): CardDashboardCspCreation {
        val card = CardDashboardCspCreation()
        // Tags the new object with its content type id, which the row itself does not store.
        setContentType(card, "cardDashboardCspCreation")

        // Index 3 is the fourth column, entryTitle, after remote_id, created_at and updated_at;
        // the link fields stay null here.
        card.entryTitle = result.getString(3)

        return card
    }

    /**
     * Compares the field id with each Fields constant in turn and casts the value to that field's
     * type. It returns false for an unknown or null id so the caller can tell nothing was set. A
     * null value clears the field, while a value of another type throws ClassCastException.
     */
    override fun setField(cardDashboardCspCreation: CardDashboardCspCreation, field: String?, value: Any?): Boolean {
        when {
            CardDashboardCspCreation.Fields.ENTRY_TITLE == field -> cardDashboardCspCreation.entryTitle = value as String?
            CardDashboardCspCreation.Fields.HEADLINE == field -> cardDashboardCspCreation.headline = value as MarketingCopy?
            CardDashboardCspCreation.Fields.BODY == field -> cardDashboardCspCreation.body = value as MarketingCopy?
            CardDashboardCspCreation.Fields.MEDIA == field -> cardDashboardCspCreation.media = value as Asset?
            CardDashboardCspCreation.Fields.MICROCOPY == field -> cardDashboardCspCreation.microcopy = value as MicroCopy?
            CardDashboardCspCreation.Fields.CTA == field -> cardDashboardCspCreation.cta = value as Cta?
            CardDashboardCspCreation.Fields.DISCLAIMER == field -> cardDashboardCspCreation.disclaimer = value as MarketingCopy?
            else -> return false
        }
        return true
    }

    /**
     * Registers one FieldMeta per field. entryTitle gets an SQLite type, and TEXT matches its
     * column in getCreateStatements; the other fields get a link type instead and so no column.
     */
    init {
        fields.add(
            FieldMeta.builder().setId(CardDashboardCspCreation.Fields.ENTRY_TITLE)
                .setName(CardDashboardCspCreation.Fields.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(CardDashboardCspCreation.Fields.HEADLINE)
                .setName(CardDashboardCspCreation.Fields.HEADLINE)
                .setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(CardDashboardCspCreation.Fields.BODY)
                .setName(CardDashboardCspCreation.Fields.BODY)
                .setLinkType("ENTRY")
                .build()
        )
        // media points at an asset rather than an entry, so its link type is ASSET.
        fields.add(
            FieldMeta.builder().setId(CardDashboardCspCreation.Fields.MEDIA)
                .setName(CardDashboardCspCreation.Fields.MEDIA)
                .setLinkType("ASSET")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(CardDashboardCspCreation.Fields.MICROCOPY)
                .setName(CardDashboardCspCreation.Fields.MICROCOPY)
                .setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(CardDashboardCspCreation.Fields.CTA)
                .setName(CardDashboardCspCreation.Fields.CTA)
                .setLinkType("ENTRY")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(CardDashboardCspCreation.Fields.DISCLAIMER)
                .setName(CardDashboardCspCreation.Fields.DISCLAIMER)
                .setLinkType("ENTRY")
                .build()
        )
    }
}
