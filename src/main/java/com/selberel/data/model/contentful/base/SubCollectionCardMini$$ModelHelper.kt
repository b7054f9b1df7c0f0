/*
 * Maps SubCollectionCardMini entries to and from a SQLite store. init builds the field metadata
 * that getFields returns, and getCreateStatements makes one table per locale. fromCursor rebuilds
 * a resource from a row, and setField assigns one named value. Only entryTitle has a column, so
 * fromCursor leaves header, cardMinis and button null. Only setField assigns them.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionCardMini$$ModelHelper` : ModelHelper<SubCollectionCardMini>() {
    private val fields: MutableList<FieldMeta> = ArrayList()
    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            // Each locale gets its own table, named from getTableName plus "$" plus the locale.
            // The column list here must match the indices that fromCursor reads.
            val statement = """CREATE TABLE `entry_c3viq29sbgvjdglvbknhcmrnaw5p${'$'}$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT);"""
            statements.add(statement)
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_c3viq29sbgvjdglvbknhcmrnaw5p"
    }

    override fun fromCursor(cursor: Cursor): SubCollectionCardMini {
        val resource = SubCollectionCardMini()
        setContentType(resource, "subCollectionCardMini")
        // The index is 3 because remote_id, created_at and updated_at fill columns 0 to 2 of the
        // CREATE statement.
        resource.entryTitle = cursor.getString(3)
        return resource
    }

    /**
     * Returns false and leaves the resource unchanged for any name other than the four Fields
     * keys. A value of the wrong type makes its cast throw.
     */
    override fun setField(resource: SubCollectionCardMini, fieldName: String, value: Any?): Boolean {
        if (SubCollectionCardMini.Fields.ENTRY_TITLE == fieldName) {
            resource.entryTitle = value as String?
        } else if (SubCollectionCardMini.Fields.HEADER == fieldName) {
            resource.header = value as MarketingCopy?
        } else if (SubCollectionCardMini.Fields.CARD_MINIS == fieldName) {
            resource.cardMinis = value as MutableList<CardMini>?
        } else if (SubCollectionCardMini.Fields.BUTTON == fieldName) {
            resource.button = value as Cta?
        } else {
            return false
        }
        return true
    }

    /**
     * This runs after the fields initializer because that property is declared above it. If this
     * block were moved above the property, the list would not exist yet.
     */
    init {
        fields.add(FieldMeta.builder().setId(SubCollectionCardMini.Fields.ENTRY_TITLE)
                .setName(SubCollectionCardMini.Fields.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder().setId(SubCollectionCardMini.Fields.HEADER)
                .setName(SubCollectionCardMini.Fields.HEADER)
                .setLinkType("ENTRY")
                .build())
        fields.add(FieldMeta.builder().setId(SubCollectionCardMini.Fields.CARD_MINIS)
                .setName(SubCollectionCardMini.Fields.CARD_MINIS)
                .setArrayType("com.selberel.data.model.contentful.base.CardMini")
                .build())
        fields.add(FieldMeta.builder().setId(SubCollectionCardMini.Fields.BUTTON)
                .setName(SubCollectionCardMini.Fields.BUTTON)
                .setLinkType("ENTRY")
                .build())
    }
}
