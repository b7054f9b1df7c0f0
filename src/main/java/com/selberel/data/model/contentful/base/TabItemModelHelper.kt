/*
 * Maps the tabItem content type onto TabItem objects and onto one SQLite table per locale. The
 * entry title and tab title are stored as text columns and read back by fromCursor. The icon is an
 * asset link with no column, so it is set only through setField.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `TabItem$$ModelHelper` : ModelHelper<TabItem>() {
    private val fields = ArrayList<FieldMeta>().apply {
        add(FieldMeta.builder().setId(`TabItem$Fields`.ENTRY_TITLE).setName(`TabItem$Fields`.ENTRY_TITLE)
                .setSqliteType("TEXT").build())
        add(FieldMeta.builder().setId(`TabItem$Fields`.TAB_TITLE).setName(`TabItem$Fields`.TAB_TITLE)
                .setSqliteType("TEXT").build())
        add(FieldMeta.builder().setId(`TabItem$Fields`.TAB_ICON).setName(`TabItem$Fields`.TAB_ICON)
                .setLinkType("ASSET").build())
    }

    /**
     * Returns the same list on every call, so any change a caller makes to it persists in this
     * helper.
     */
    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun getTableName(): String {
        return "entry_dgfisxrlbq"
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val statements = ArrayList<String>()
        spaceHelper.getLocales().forEach {
            // Column names are built from the TabItem$Fields constants, so renaming a constant
            // also renames the column. The dollar sign joins the table name to the locale.
            locale -> statements.add("CREATE TABLE `entry_dgfisxrlbq$$locale` (`remote_id` " +
                "STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `" +
                `TabItem$Fields`.ENTRY_TITLE + "` TEXT, " + "`" + `TabItem$Fields`.TAB_TITLE + "` " +
                "TEXT);")
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): TabItem {
        val instance = TabItem()
        setContentType(instance, "tabItem")
        // Indexes 3 and 4 are entryTitle and tabTitle, the fourth and fifth columns of the created
        // table.
        instance.entryTitle = cursor.getString(3)
        instance.tabTitle = cursor.getString(4)
        return instance
    }

    override fun setField(instance: TabItem, fieldId: String?, value: Any?): Boolean {
        if (`TabItem$Fields`.ENTRY_TITLE == fieldId) {
            instance.entryTitle = value as String?
            return true
        }
        if (`TabItem$Fields`.TAB_TITLE == fieldId) {
            instance.tabTitle = value as String?
            return true
        }
        if (`TabItem$Fields`.TAB_ICON == fieldId) {
            instance.tabIcon = value as Asset?
            return true
        }
        return false
    }
}
