/*
 * Maps marketing copy entries between Vault's SQLite store and MarketingCopy objects. The field
 * list from construction describes entryTitle and richText as text, and getCreateStatements builds
 * one table per locale. fromCursor reads a row by position, and setField fills one field by id.
 * richText is stored and returned as one plain string with no parsing.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

class `MarketingCopy$$ModelHelper` : ModelHelper<MarketingCopy>() {
    private val fields: MutableList<FieldMeta>

    override fun getFields(): List<FieldMeta> = this.fields

    override fun getTableName(): String = "entry_bwfya2v0aw5nq29weq"


    init {
        this.fields = ArrayList()
        fields.add(FieldMeta.builder().setId(`MarketingCopy$Fields`.ENTRY_TITLE).setName(`MarketingCopy$Fields`.ENTRY_TITLE).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(`MarketingCopy$Fields`.RICH_TEXT).setName(`MarketingCopy$Fields`.RICH_TEXT).setSqliteType("TEXT").build())
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = ArrayList<String>()
        for (locale in spaceHelper.locales) {
            // The locale is appended after a $ in the table name, so each locale keeps its own
            // copy of every entry; backticks quote names that contain hyphens.
            statements.add(
                "CREATE TABLE `" + getTableName() + "\$" + locale + "` (" +
                        "`remote_id` STRING NOT NULL UNIQUE, " +
                        "`created_at` STRING NOT NULL, " +
                        "`updated_at` STRING, " +
                        "`entryTitle` TEXT, " +
                        "`richText` TEXT" +
                        ");"
            )
        }
        return statements
    }

    /**
     * Index 4 is richText only because it is the fifth column created above; reordering the SQL
     * would mismatch these reads.
     */
    override fun fromCursor(cursor: Cursor): MarketingCopy {
        val resource = MarketingCopy()
        setContentType(resource, "marketingCopy")
        // Columns 0-2 hold remote_id, created_at and updated_at
        resource.entryTitle = cursor.getString(3)
        resource.richText = cursor.getString(4)
        return resource
    }

    override fun setField(resource: MarketingCopy, fieldId: String, value: Any?): Boolean {
        if (`MarketingCopy$Fields`.ENTRY_TITLE == fieldId) {
            resource.entryTitle = value as String?
            return true
        }
        if (`MarketingCopy$Fields`.RICH_TEXT == fieldId) {
            resource.richText = value as String?
            return true
        }
        return false
    }
}
