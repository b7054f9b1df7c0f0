/*
 * Maps StyledText onto Contentful Vault's SQLite storage. All four fields are plain TEXT values,
 * so each has its own column in the per-locale tables, and fromCursor can rebuild a complete
 * object from a single row. setField assigns a value by field id and reports whether the id was
 * known. The fields registered in init, the columns in getCreateStatements and the cursor indexes
 * in fromCursor must all stay in the same order.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `StyledText$$ModelHelper` : ModelHelper<StyledText>() {
    /**
     * Filled in init and returned by getFields without copying.
     */
    private val fields: MutableList<FieldMeta?> = ArrayList<FieldMeta?>()

    init {
        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        fields.add(
            FieldMeta.builder().setId("textStyling").setName("textStyling").setSqliteType("TEXT").build()
        )
        fields.add(
            FieldMeta.builder().setId("textColor").setName("textColor").setSqliteType("TEXT").build()
        )
        fields.add(FieldMeta.builder().setId("content").setName("content").setSqliteType("TEXT").build())
    }

    override fun getFields(): MutableList<FieldMeta?>? {
        return fields
    }

    override fun getCreateStatements(space: SpaceHelper): MutableList<String?> {
        val statements: MutableList<String?> = ArrayList<String?>()
        // Builds one table per locale, named from the prefix in getTableName, with three
        // bookkeeping columns followed by the four text columns.
        for (locale in space.locales) {
            statements.add(
                "CREATE TABLE `entry_c3r5bgvkvgv4da$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `textStyling` TEXT, `textColor` TEXT, `content` TEXT);"
            )
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): StyledText {
        val resource = StyledText()
        setContentType(resource, "styledText")
        // Indexes 3 to 6 follow remote_id, created_at and updated_at, matching the CREATE TABLE
        // column order; adding a column means shifting these indexes.
        cursor.getString(3)?.let { resource.entryTitle = it }
        cursor.getString(4)?.let { resource.textStyling = it }
        cursor.getString(5)?.let { resource.textColor = it }
        cursor.getString(6)?.let { resource.content = it }
        return resource
    }

    /**
     * Returns false for an unknown id without touching the resource.
     */
    override fun setField(resource: StyledText, fieldName: String, value: Any?): Boolean {
        if ("entryTitle" == fieldName) {
            // Casts to non-null String, so a null value throws instead of being stored.
            resource.entryTitle = value as String
        } else if ("textStyling" == fieldName) {
            resource.textStyling = value as String
        } else if ("textColor" == fieldName) {
            resource.textColor = value as String
        } else if ("content" == fieldName) {
            resource.content = value as String
        } else {
            return false
        }
        return true
    }

    /**
     * Must match the prefix used in getCreateStatements.
     */
    override fun getTableName(): String? {
        return "entry_c3r5bgvkvgv4da"
    }
}
