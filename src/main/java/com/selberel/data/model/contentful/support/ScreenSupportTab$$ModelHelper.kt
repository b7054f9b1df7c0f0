/*
 * Moves ScreenSupportTab objects between Vault's per-locale SQLite tables and memory. The init
 * block declares entryTitle and title as text, and primaryLinks and SupportContent as arrays of
 * CardMini and SubCollectionBlog. Only the two text fields become columns, which fromCursor reads
 * back by position. setField assigns any of the four by name and reports whether the name was
 * known.
 */
package com.selberel.data.model.contentful.support

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.CardMini

class `ScreenSupportTab$$ModelHelper` : ModelHelper<ScreenSupportTab>() {
    internal val fields: MutableList<FieldMeta> = ArrayList()

    init {
        fields.add(FieldMeta.builder()
                .setId(`ScreenSupportTab$Fields`.ENTRY_TITLE)
                .setName(`ScreenSupportTab$Fields`.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder()
                .setId(`ScreenSupportTab$Fields`.TITLE)
                .setName(`ScreenSupportTab$Fields`.TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder()
                .setId(`ScreenSupportTab$Fields`.PRIMARY_LINKS)
                .setName(`ScreenSupportTab$Fields`.PRIMARY_LINKS)
                .setArrayType("com.selberel.data.model.contentful.base.CardMini")
                .build())
        // The id and name come from SUPPORT_CONTENT, whose value "SupportContent" starts
        // upper-case to match the property. setField compares names exactly, so the case matters.
        fields.add(FieldMeta.builder()
                .setId(`ScreenSupportTab$Fields`.SUPPORT_CONTENT)
                .setName(`ScreenSupportTab$Fields`.SUPPORT_CONTENT)
                .setArrayType("com.selberel.data.model.contentful.support.SubCollectionBlog")
                .build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val inserts = ArrayList<String>()
        for (locale in spaceHelper.getLocales()) {
            // The base name here must equal getTableName's value; each locale only adds "$" and
            // the locale as a suffix.
            val insert = "CREATE TABLE " +
                    "`entry_c2nyzwvuu3vwcg9ydfrhyg\$$locale` (" +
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

    override fun fromCursor(cursor: Cursor): ScreenSupportTab {
        val it = ScreenSupportTab()
        // "screenSupportTab" is the content type id recorded on every object built from a row.
        setContentType(it, "screenSupportTab")
        // Columns 0-2 hold remote_id, created_at and updated_at
        it.entryTitle = cursor.getString(3)
        it.title = cursor.getString(4)
        return it
    }

    override fun setField(resource: ScreenSupportTab, name: String, value: Any?): Boolean {
        if (`ScreenSupportTab$Fields`.ENTRY_TITLE == name) {
            resource.entryTitle = value as String?
        } else if (`ScreenSupportTab$Fields`.TITLE == name) {
            resource.title = value as String?
        } else if (`ScreenSupportTab$Fields`.PRIMARY_LINKS == name) {
            // primaryLinks and SupportContent reach the object only through these branches, since
            // fromCursor leaves both null. The casts check only that the value is a List.
            resource.primaryLinks = value as List<CardMini>?
        } else if (`ScreenSupportTab$Fields`.SUPPORT_CONTENT == name) {
            resource.SupportContent = value as List<SubCollectionBlog>?
        } else {
            return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c2nyzwvuu3vwcg9ydfrhyg"
    }
}
