/*
 * Persists and rebuilds ScreenFAQ objects for Vault. init registers two text fields, plus
 * faqCollections as an array of SubCollectionFAQ. getCreateStatements creates per-locale tables
 * holding only the text columns, and fromCursor reads those back. setField is the only path here
 * that assigns faqCollections.
 */
package com.selberel.data.model.contentful.support

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `ScreenFAQ$$ModelHelper` : ModelHelper<ScreenFAQ>() {
    internal val fields: MutableList<FieldMeta> = ArrayList()

    init {
        fields.add(FieldMeta.builder()
                .setId(`ScreenFAQ$Fields`.ENTRY_TITLE)
                .setName(`ScreenFAQ$Fields`.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder()
                .setId(`ScreenFAQ$Fields`.TITLE)
                .setName(`ScreenFAQ$Fields`.TITLE)
                .setSqliteType("TEXT")
                .build())
        // Names the element class by its full name, so moving or renaming SubCollectionFAQ means
        // updating this string.
        fields.add(FieldMeta.builder()
                .setId(`ScreenFAQ$Fields`.FAQ_COLLECTIONS)
                .setName(`ScreenFAQ$Fields`.FAQ_COLLECTIONS)
                .setArrayType("com.selberel.data.model.contentful.support.SubCollectionFAQ")
                .build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val inserts = ArrayList<String>()
        // Builds one statement per locale; faqCollections has no column, so each table ends with
        // title.
        for (locale in spaceHelper.getLocales()) {
            val insert = "CREATE TABLE " +
                    "`entry_c2nyzwvurmfx\$$locale` (" +
                    "`remote_id` STRING NOT NULL UNIQUE, " +
                    "`created_at` STRING NOT NULL, " +
                    "`updated_at` STRING, " +
                    "`entryTitle` TEXT, " +
                    "`title` TEXT" +
                    ");"
            inserts.add(insert)
        }
        return inserts
    }

    override fun fromCursor(cursor: Cursor): ScreenFAQ {
        val it = ScreenFAQ()
        setContentType(it, "screenFaq")
        // Columns 0-2 hold remote_id, created_at and updated_at
        it.entryTitle = cursor.getString(3)
        // faqCollections is left null by fromCursor.
        it.title = cursor.getString(4)
        return it
    }

    override fun setField(resource: ScreenFAQ, name: String, value: Any?): Boolean {
        if (`ScreenFAQ$Fields`.ENTRY_TITLE == name) {
            resource.entryTitle = value as String?
        } else if (`ScreenFAQ$Fields`.TITLE == name) {
            resource.title = value as String?
        } else if (`ScreenFAQ$Fields`.FAQ_COLLECTIONS == name) {
            // The list cast is unchecked: at runtime only the List type is verified, not the
            // element type.
            resource.faqCollections = value as List<SubCollectionFAQ>?
        } else {
            return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c2nyzwvurmfx"
    }
}
