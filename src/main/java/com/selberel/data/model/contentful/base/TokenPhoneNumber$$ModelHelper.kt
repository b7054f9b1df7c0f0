/*
 * Maps TokenPhoneNumber to SQLite for the Vault library, using three TEXT fields.
 * getCreateStatements emits one CREATE statement per locale, with the fields after the three
 * bookkeeping columns. fromCursor reads them back by fixed index, and setField assigns a single
 * synced value by key. Adding or reordering a field means changing the field list, the CREATE
 * statement and the cursor indexes together.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `TokenPhoneNumber$$ModelHelper` : ModelHelper<TokenPhoneNumber>() {

    private val fieldList: MutableList<FieldMeta> = ArrayList()

    init {
        fieldList.add(FieldMeta.builder()
                .setId("entryTitle")
                .setName("entryTitle")
                .setSqliteType("TEXT")
                .build())

        fieldList.add(FieldMeta.builder()
                .setId("phoneNumberDisplay")
                .setName("phoneNumberDisplay")
                .setSqliteType("TEXT")
                .build())

        fieldList.add(FieldMeta.builder()
                .setId("phoneNumberConfiguration")
                .setName("phoneNumberConfiguration")
                .setSqliteType("TEXT")
                .build())

    }

    override fun getFields() = fieldList

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val list = ArrayList<String>()

        for (locale in spaceHelper.locales) {
            // One table per locale: the table name plus a dollar sign plus the locale, with
            // remote_id kept unique inside each table.
            list.add("CREATE TABLE `entry_cghvbmvodw1izxi$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `phoneNumberDisplay` TEXT, `phoneNumberConfiguration` TEXT);")
        }

        return list
    }

    override fun fromCursor(cursor: Cursor): TokenPhoneNumber {
        val item = TokenPhoneNumber()

        setContentType(item, "phoneNumber")
        // The indexes follow the CREATE order. Columns 0 to 2 are remote_id, created_at and
        // updated_at, so the three fields sit at 3, 4 and 5.
        item.entryTitle = cursor.getString(3) ?: ""
        item.phoneNumberDisplay = cursor.getString(4) ?: ""
        item.phoneNumberConfiguration = cursor.getString(5) ?: ""

        return item
    }

    /**
     * Unknown names return false and leave the resource untouched. Known names require a non-null
     * String value.
     */
    override fun setField(resource: TokenPhoneNumber, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String
            "phoneNumberDisplay" -> resource.phoneNumberDisplay = value as String
            "phoneNumberConfiguration" -> resource.phoneNumberConfiguration = value as String
            else -> return false
        }

        return true
    }

    override fun getTableName() = "entry_cghvbmvodw1izxi"

}
