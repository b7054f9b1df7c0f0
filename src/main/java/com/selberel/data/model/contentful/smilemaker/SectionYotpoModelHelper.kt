/*
 * Tells Contentful Vault how to store and rebuild SectionYotpo entries in SQLite. Unlike the other
 * helpers it has two text columns, entryTitle and yotpoConnector, which fromCursor reads back,
 * while the marketing copy link has no column and arrives only through setField.
 */
package com.selberel.data.model.contentful.smilemaker

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.MarketingCopy

class `SectionYotpo$$ModelHelper` : ModelHelper<SectionYotpo>() {

    private val fields: MutableList<FieldMeta> = ArrayList()

    override fun getFields() = fields

    override fun getTableName() = "entry_c2vjdglvbllvdhbv"

    /**
     * Each locale table has three metadata columns followed by entryTitle at index 3 and
     * yotpoConnector at index 4, which are the indexes fromCursor reads.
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
                        "`entryTitle` TEXT, " +
                        "`yotpoConnector` TEXT);"
            )
        }
        return tables
    }

    override fun fromCursor(result: Cursor): SectionYotpo {
        val yotpo = SectionYotpo()
        setContentType(yotpo, "sectionYotpo")

        yotpo.entryTitle = result.getString(3)
        // Index 4 only exists because getCreateStatements adds yotpoConnector after entryTitle;
        // reordering those columns would swap the two values.
        yotpo.yotpoConnector = result.getString(4)

        return yotpo
    }

    /**
     * Returns false for an id matching no Fields constant; otherwise it casts and assigns the
     * value, throwing ClassCastException if the type does not match.
     */
    override fun setField(sectionYotpo: SectionYotpo, field: String?, value: Any?): Boolean {
        when {
            SectionYotpo.Fields.ENTRY_TITLE == field -> sectionYotpo.entryTitle = value as String?
            SectionYotpo.Fields.MARKETING_COPY_REFERENCE == field -> sectionYotpo.marketingCopyReference = value as MarketingCopy?
            SectionYotpo.Fields.YOTPO_CONNECTOR == field -> sectionYotpo.yotpoConnector = value as String?
            else -> return false
        }
        return true
    }

    init {
        fields.add(
            FieldMeta.builder().setId(SectionYotpo.Fields.ENTRY_TITLE)
                .setName(SectionYotpo.Fields.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build()
        )
        fields.add(
            FieldMeta.builder().setId(SectionYotpo.Fields.MARKETING_COPY_REFERENCE)
                .setName(SectionYotpo.Fields.MARKETING_COPY_REFERENCE)
                .setLinkType("ENTRY")
                .build()
        )
        // yotpoConnector gets SQLite type TEXT, the same as its column in getCreateStatements, so
        // it is stored in the table rather than linked.
        fields.add(
            FieldMeta.builder().setId(SectionYotpo.Fields.YOTPO_CONNECTOR)
                .setName(SectionYotpo.Fields.YOTPO_CONNECTOR)
                .setSqliteType("TEXT")
                .build()
        )
    }
}
