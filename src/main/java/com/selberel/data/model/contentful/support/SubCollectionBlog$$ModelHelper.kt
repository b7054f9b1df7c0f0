/*
 * Persists and rebuilds SubCollectionBlog objects for Vault. init declares two text fields, an
 * asset link for the image, and an array of BlogPost for blogContent. getCreateStatements creates
 * a per-locale table with only the text columns, fromCursor restores those by position, and
 * setField assigns any field by name.
 */
package com.selberel.data.model.contentful.support

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionBlog$$ModelHelper` : ModelHelper<SubCollectionBlog>() {
    /**
     * Built once in init and handed out unchanged by getFields, so its order matches the field
     * declarations.
     */
    internal val fields: MutableList<FieldMeta> = ArrayList()

    init {
        fields.add(FieldMeta.builder()
                .setId(`SubCollectionBlog$Fields`.ENTRY_TITLE)
                .setName(`SubCollectionBlog$Fields`.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder()
                .setId(`SubCollectionBlog$Fields`.SUB_COLLECTION_TITLE)
                .setName(`SubCollectionBlog$Fields`.SUB_COLLECTION_TITLE)
                .setSqliteType("TEXT")
                .build())
        // The image is an asset link, so it gets a link type and no column.
        fields.add(FieldMeta.builder()
                .setId(`SubCollectionBlog$Fields`.SUB_COLLECTION_IMAGE)
                .setName(`SubCollectionBlog$Fields`.SUB_COLLECTION_IMAGE)
                .setLinkType("ASSET")
                .build())
        // The element class is given by its full name; renaming or moving BlogPost means updating
        // this string.
        fields.add(FieldMeta.builder()
                .setId(`SubCollectionBlog$Fields`.BLOG_CONTENT)
                .setName(`SubCollectionBlog$Fields`.BLOG_CONTENT)
                .setArrayType("com.selberel.data.model.contentful.support.BlogPost")
                .build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val inserts = ArrayList<String>()
        // Each locale gives one CREATE TABLE. remote_id is UNIQUE within each table, so one remote
        // entry can appear once per locale.
        for (locale in spaceHelper.getLocales()) {
            val insert = "CREATE TABLE " +
                    "`entry_c3viq29sbgvjdglvbkjsb2c\$$locale` (" +
                    "`remote_id` STRING NOT NULL UNIQUE, " +
                    "`created_at` STRING NOT NULL, " +
                    "`updated_at` STRING, " +
                    "`entryTitle` TEXT, " +
                    "`subCollectionTitle` TEXT" +
                    ");"
            inserts.add(insert)
        }
        return inserts
    }

    override fun fromCursor(cursor: Cursor): SubCollectionBlog {
        val it = SubCollectionBlog()
        setContentType(it, "subCollectionBlog")
        // Columns 0-2 hold remote_id, created_at and updated_at
        it.entryTitle = cursor.getString(3)
        // subCollectionImage and blogContent stay null here because their fields have no columns.
        it.subCollectionTitle = cursor.getString(4)
        return it
    }

    /**
     * An unknown name such as "title" returns false without touching the object. "blogContent"
     * with a list of posts sets the list and returns true.
     */
    override fun setField(resource: SubCollectionBlog, name: String, value: Any?): Boolean {
        if (`SubCollectionBlog$Fields`.ENTRY_TITLE == name) {
            resource.entryTitle = value as String?
        } else if (`SubCollectionBlog$Fields`.SUB_COLLECTION_TITLE == name) {
            resource.subCollectionTitle = value as String?
        } else if (`SubCollectionBlog$Fields`.SUB_COLLECTION_IMAGE == name) {
            resource.subCollectionImage = value as Asset?
        } else if (`SubCollectionBlog$Fields`.BLOG_CONTENT == name) {
            resource.blogContent = value as List<BlogPost>?
        } else {
            return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c3viq29sbgvjdglvbkjsb2c"
    }
}
