/*
 * Maps TokenMessaging rows to and from SQLite for the Vault library. The field list declares two
 * TEXT fields, and getCreateStatements builds one table per locale from them. fromCursor rebuilds
 * an item from a row, and setField copies one synced value onto an item by key. The column order
 * in the CREATE statement must match the cursor indexes that fromCursor reads.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `TokenMessaging$$ModelHelper` : ModelHelper<TokenMessaging>() {

    private val fieldList: MutableList<FieldMeta> = ArrayList()

    init {
        fieldList.add(FieldMeta.builder()
                .setId("entryTitle")
                .setName("entryTitle")
                .setSqliteType("TEXT")
                .build())

        fieldList.add(FieldMeta.builder()
                .setId("text")
                .setName("text")
                .setSqliteType("TEXT")
                .build())

    }

    override fun getFields() = fieldList

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val list = ArrayList<String>()

        for (locale in spaceHelper.locales) {
            // Each locale gets its own table, named by the base table name, a dollar sign and the
            // locale, so a space with two locales yields two statements.
            list.add("CREATE TABLE `entry_bwvzc2fnaw5n$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `text` TEXT);")
        }

        return list
    }

    override fun fromCursor(cursor: Cursor): TokenMessaging {
        val item = TokenMessaging()

        setContentType(item, "messaging")
        // Index 3 is entryTitle because remote_id, created_at and updated_at take indexes 0 to 2;
        // index 4 is text.
        item.entryTitle = cursor.getString(3) ?: ""
        item.text = cursor.getString(4) ?: ""

        return item
    }

    /**
     * Returns false for any name it does not handle, so the caller can tell nothing was set. Known
     * fields must arrive as non-null Strings.
     */
    override fun setField(resource: TokenMessaging, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String
            "text" -> resource.text = value as String
            else -> return false
        }

        return true
    }

    override fun getTableName() = "entry_bwvzc2fnaw5n"

}
