/*
 * Stores and restores FAQ objects for Vault. init declares question and answer as TEXT fields.
 * getCreateStatements builds a per-locale table with those two columns after the three fixed ones,
 * fromCursor reads them back by position, and setField assigns them by name.
 */
package com.selberel.data.model.contentful.support

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `FAQ$$ModelHelper` : ModelHelper<FAQ>() {
    internal val fields: MutableList<FieldMeta> = ArrayList()

    init {
        fields.add(FieldMeta.builder()
                .setId(`FAQ$Fields`.QUESTION)
                .setName(`FAQ$Fields`.QUESTION)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder()
                .setId(`FAQ$Fields`.ANSWER)
                .setName(`FAQ$Fields`.ANSWER)
                .setSqliteType("TEXT")
                .build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val inserts = ArrayList<String>()
        // Each locale from the SpaceHelper gets its own table, named by the table name plus "$"
        // and the locale; with no locales, there are no statements.
        for (locale in spaceHelper.getLocales()) {
            val insert = "CREATE TABLE " +
                    "`entry_dg9wawngyxfrdwvzdglvbg\$$locale` (" +
                    "`remote_id` STRING NOT NULL UNIQUE, " +
                    "`created_at` STRING NOT NULL, " +
                    "`updated_at` STRING, " +
                    "`question` TEXT, " +
                    "`answer` TEXT" +
                    ");"
            inserts.add(insert)
        }
        return inserts
    }

    override fun fromCursor(cursor: Cursor): FAQ {
        val it = FAQ()
        // The content type id set here is "topicFaqQuestion", not the class name.
        setContentType(it, "topicFaqQuestion")
        // Columns 0-2 hold remote_id, created_at and updated_at
        it.question = cursor.getString(3)
        // Index 4 holds answer only while answer follows question in the CREATE TABLE column list.
        it.answer = cursor.getString(4)
        return it
    }

    /**
     * Unknown names return false and change nothing; a non-null value that is not a String makes
     * the cast throw.
     */
    override fun setField(resource: FAQ, name: String, value: Any?): Boolean {
        if (`FAQ$Fields`.QUESTION == name) {
            resource.question = value as String?
        } else if (`FAQ$Fields`.ANSWER == name) {
            resource.answer = value as String?
        } else {
            return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_dg9wawngyxfrdwvzdglvbg"
    }
}
