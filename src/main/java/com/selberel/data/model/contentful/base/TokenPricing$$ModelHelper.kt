/*
 * Maps TokenPricing to SQLite for the Vault library through two TEXT fields. getCreateStatements
 * produces a per-locale table whose columns follow the field list after remote_id, created_at and
 * updated_at. fromCursor reads a row back by index, and setField applies one synced value by key.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `TokenPricing$$ModelHelper` : ModelHelper<TokenPricing>() {

    private val fieldList: MutableList<FieldMeta> = ArrayList()

    init {
        fieldList.add(FieldMeta.builder()
                .setId("entryTitle")
                .setName("entryTitle")
                .setSqliteType("TEXT")
                .build())

        fieldList.add(FieldMeta.builder()
                .setId("price")
                .setName("price")
                .setSqliteType("TEXT")
                .build())

    }

    override fun getFields() = fieldList

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val list = ArrayList<String>()

        for (locale in spaceHelper.locales) {
            // One statement per locale, so the number of tables equals the size of
            // spaceHelper.locales.
            list.add("CREATE TABLE `entry_chjpy2u$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `price` TEXT);")
        }

        return list
    }

    override fun fromCursor(cursor: Cursor): TokenPricing {
        val item = TokenPricing()

        // The content type id passed here is "price", which differs from the class name.
        setContentType(item, "price")
        // entryTitle is column 3 and price is column 4, after the three bookkeeping columns.
        item.entryTitle = cursor.getString(3) ?: ""
        item.price = cursor.getString(4) ?: ""

        return item
    }

    /**
     * Returns false for names it does not handle. entryTitle and price must be non-null Strings.
     */
    override fun setField(resource: TokenPricing, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String
            "price" -> resource.price = value as String
            else -> return false
        }

        return true
    }

    override fun getTableName() = "entry_chjpy2u"

}
