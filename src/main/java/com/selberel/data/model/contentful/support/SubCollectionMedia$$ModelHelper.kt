/*
 * Tells the Contentful Vault library how to store SubCollectionMedia in SQLite.
 * getCreateStatements builds one table per locale, and fromCursor rebuilds the title from a row.
 * setField assigns either field by name. mediaAssets is declared as an array of Vault assets and
 * has no column, so only setField sets it.
 */
package com.selberel.data.model.contentful.support

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

@SuppressWarnings("unchecked")
class `SubCollectionMedia$$ModelHelper` : ModelHelper<SubCollectionMedia>() {

    /**
     * Filled once in init. getFields returns the same list every time.
     */
    private val fieldList = mutableListOf<FieldMeta>()

    init {
        fieldList.add(FieldMeta.builder().setId(`SubCollectionMedia$Fields`.ENTRY_TITLE).setName(`SubCollectionMedia$Fields`.ENTRY_TITLE).setSqliteType("TEXT").build())
        // Declared as an array type instead of a SQLite type, so the table below has no column for
        // it.
        fieldList.add(FieldMeta.builder().setId(`SubCollectionMedia$Fields`.MEDIA_ASSETS).setName(`SubCollectionMedia$Fields`.MEDIA_ASSETS).setArrayType("com.contentful.vault.Asset").build())
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fieldList
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val result = mutableListOf<String>()
        // one table per locale of the space
        for (locale in spaceHelper.getLocales()) {
            // The locale follows a dollar sign after the getTableName prefix. entryTitle is the
            // fourth column, which is why fromCursor reads index 3.
            result.add("CREATE TABLE `entry_c3viq29sbgvjdglvbk1lzglh$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT);")
        }
        return result
    }

    override fun fromCursor(cursor: Cursor): SubCollectionMedia {
        val media = SubCollectionMedia()
        setContentType(media, "subCollectionMedia")
        // Relies on the cursor keeping the table's column order, with remote_id, created_at and
        // updated_at at indexes 0 to 2.
        media.entryTitle = cursor.getString(3)
        return media
    }

    /**
     * Returns false for unknown or null names and true after assigning. A null resource with a
     * known name throws from !!. The list cast checks only for a List, not its element type.
     */
    override fun setField(resource: SubCollectionMedia?, name: String?, value: Any?): Boolean {
        when (name) {
            `SubCollectionMedia$Fields`.ENTRY_TITLE -> resource!!.entryTitle = value as String?
            `SubCollectionMedia$Fields`.MEDIA_ASSETS -> resource!!.mediaAssets = value as List<Asset>?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c3viq29sbgvjdglvbk1lzglh"
    }
}
