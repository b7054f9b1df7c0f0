/*
 * Maps Url to SQLite for the Vault library through four TEXT fields. getCreateStatements builds
 * one table per locale, with the columns in field-list order after the bookkeeping columns.
 * fromCursor reads columns 3 to 6 back into a new Url, and setField accepts null for every known
 * field. Changing a field means keeping the field list, the CREATE statement and the cursor
 * indexes in step.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `Url$$ModelHelper` : ModelHelper<Url>() {

    private val fieldList: MutableList<FieldMeta> = ArrayList()

    init {
        fieldList.add(FieldMeta.builder()
                .setId("entryTitle")
                .setName("entryTitle")
                .setSqliteType("TEXT")
                .build())

        fieldList.add(FieldMeta.builder()
                .setId("url")
                .setName("url")
                .setSqliteType("TEXT")
                .build())

        fieldList.add(FieldMeta.builder()
                .setId("stagingUrl")
                .setName("stagingUrl")
                .setSqliteType("TEXT")
                .build())

        fieldList.add(FieldMeta.builder()
                .setId("pageSlug")
                .setName("pageSlug")
                .setSqliteType("TEXT")
                .build())

    }

    override fun getFields() = fieldList

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val list = ArrayList<String>()

        for (locale in spaceHelper.locales) {
            // One table per locale; with two locales this returns two statements that differ only
            // in the table name suffix.
            list.add("CREATE TABLE `entry_dxjs$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `url` TEXT, `stagingUrl` TEXT, `pageSlug` TEXT);")
        }

        return list
    }

    override fun fromCursor(cursor: Cursor): Url {
        val item = Url()

        setContentType(item, "url")
        // Columns 0 to 2 are remote_id, created_at and updated_at, so entryTitle, url, stagingUrl
        // and pageSlug sit at 3 to 6.
        item.entryTitle = cursor.getString(3)
        item.url = cursor.getString(4)
        item.stagingUrl = cursor.getString(5)
        item.pageSlug = cursor.getString(6)

        return item
    }

    /**
     * Every known field takes a nullable String, so null values are stored as null. Unknown names
     * return false.
     */
    override fun setField(resource: Url, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String?
            "url" -> resource.url = value as String?
            "stagingUrl" -> resource.stagingUrl = value as String?
            "pageSlug" -> resource.pageSlug = value as String?
            else -> return false
        }

        return true
    }

    override fun getTableName() = "entry_dxjs"

}
