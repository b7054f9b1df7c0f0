/*
 * Maps the textField content type onto TextField objects and onto one SQLite table per locale.
 * Only entryTitle has a column. The title, subtitle, placeholder, button and errors are ENTRY
 * links, so fromCursor leaves them null and setField is the only place they are assigned. setField
 * checks the id against the TextField$Fields constants in turn and casts the value to that field's
 * type.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

// Map fields from a Contentful Entry onto a data model Object
class `TextField$$ModelHelper` : ModelHelper<TextField>() {
    /**
     * Only ENTRY_TITLE carries a SQLite type, which is why it alone appears in the create
     * statement; the five others are links to other entries.
     */
    private val fields = ArrayList<FieldMeta>().apply {
        add(FieldMeta.builder().setId(`TextField$Fields`.ENTRY_TITLE).setName(`TextField$Fields`.ENTRY_TITLE)
                .setSqliteType("TEXT").build())
        add(FieldMeta.builder().setId(`TextField$Fields`.TITLE).setName(`TextField$Fields`.TITLE)
                .setLinkType("ENTRY").build())
        add(FieldMeta.builder().setId(`TextField$Fields`.SUBTITLE).setName(`TextField$Fields`.SUBTITLE)
                .setLinkType("ENTRY").build())
        add(FieldMeta.builder().setId(`TextField$Fields`.PLACEHOLDER).setName(`TextField$Fields`.PLACEHOLDER)
                .setLinkType("ENTRY").build())
        add(FieldMeta.builder().setId(`TextField$Fields`.BUTTON).setName(`TextField$Fields`.BUTTON)
                .setLinkType("ENTRY").build())
        add(FieldMeta.builder().setId(`TextField$Fields`.ERRORS).setName(`TextField$Fields`.ERRORS)
                .setLinkType("ENTRY").build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getTableName(): String {
        return "entry_dgv4dezpzwxk"
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val statements = ArrayList<String>()
        // Builds one statement per locale, joining the table name to the locale with a dollar
        // sign; with locales en-US and de-DE the list holds two statements.
        spaceHelper.locales.forEach { locale -> statements.add("CREATE TABLE `entry_dgv4dezpzwxk$$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `" + `TextField$Fields`.ENTRY_TITLE + "` TEXT);") }
        return statements
    }

    override fun fromCursor(cursor: Cursor): TextField {
        val instance = TextField()
        setContentType(instance, "textField")
        // Index 3 is entryTitle, the column after remote_id, created_at and updated_at.
        instance.entryTitle = cursor.getString(3)
        return instance
    }

    override fun setField(instance: TextField, fieldId: String?, value: Any?): Boolean {

        if (`TextField$Fields`.ENTRY_TITLE == fieldId) {
            instance.entryTitle = value as String?
            return true
        }

        if (`TextField$Fields`.TITLE == fieldId) {
            instance.title = value as MicroCopy?
            return true
        }

        if (`TextField$Fields`.SUBTITLE == fieldId) {
            instance.subtitle = value as MicroCopy?
            return true
        }

        if (`TextField$Fields`.PLACEHOLDER == fieldId) {
            instance.placeholder = value as MicroCopy?
            return true
        }

        if (`TextField$Fields`.BUTTON == fieldId) {
            instance.button = value as Button?
            return true
        }

        if (`TextField$Fields`.ERRORS == fieldId) {
            instance.errors = value as SubCollectionMicroCopy?
            return true
        }
        // An unknown or null fieldId matches none of the constants and returns false.
        return false
    }


}
