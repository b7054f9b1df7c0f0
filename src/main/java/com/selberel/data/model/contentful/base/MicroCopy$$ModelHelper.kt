/*
 * Maps microcopy entries between Vault's SQLite store and MicroCopy objects, with one text column,
 * copy, after the three shared columns. getCreateStatements makes one table per locale, fromCursor
 * reads column 3 into copy, and setField assigns it by id.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

class `MicroCopy$$ModelHelper` : ModelHelper<MicroCopy>() {
    private val fields: MutableList<FieldMeta>

    override fun getFields(): List<FieldMeta> = this.fields

    override fun getTableName(): String = "entry_bwljcm9jb3b5"


    init {
        this.fields = ArrayList()
        fields.add(FieldMeta.builder().setId(`MicroCopy$Fields`.COPY).setName(`MicroCopy$Fields`.COPY).setSqliteType("TEXT").build())
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = ArrayList<String>()
        for (locale in spaceHelper.locales) {
            statements.add(
                "CREATE TABLE `" + getTableName() + "\$" + locale + "` (" +
                        "`remote_id` STRING NOT NULL UNIQUE, " +
                        "`created_at` STRING NOT NULL, " +
                        "`updated_at` STRING, " +
                        "`copy` TEXT" +
                        ");"
            )
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): MicroCopy {
        val resource = MicroCopy()
        // The content type id here is all lower case, unlike the class name, and is passed exactly
        // as written.
        setContentType(resource, "microcopy")
        // Columns 0-2 hold remote_id, created_at and updated_at
        resource.copy = cursor.getString(3)
        return resource
    }

    /**
     * Only the copy id matches; any other id returns false, and a non-string value throws
     * ClassCastException.
     */
    override fun setField(resource: MicroCopy, fieldId: String, value: Any?): Boolean {
        if (`MicroCopy$Fields`.COPY == fieldId) {
            resource.copy = value as String?
            return true
        }
        return false
    }
}
