/*
 * Maps BlogPost between Vault's local SQLite store and the model object. The init block registers
 * field metadata, which getFields hands back. getCreateStatements builds one table per locale,
 * fromCursor rebuilds a post from a stored row, and setField assigns values by field name. The
 * text columns in the CREATE TABLE, the cursor indices in fromCursor and the BlogPost$Fields
 * constants must stay in step.
 */
package com.selberel.data.model.contentful.support

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `BlogPost$$ModelHelper` : ModelHelper<BlogPost>() {
    /**
     * Built once in init; getFields returns this same list rather than a copy.
     */
    internal val fields: MutableList<FieldMeta> = ArrayList()

    init {
        fields.add(FieldMeta.builder()
                .setId(`BlogPost$Fields`.ENTRY_TITLE)
                .setName(`BlogPost$Fields`.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder()
                .setId(`BlogPost$Fields`.SLUG)
                .setName(`BlogPost$Fields`.SLUG)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder()
                .setId(`BlogPost$Fields`.HEADLINE)
                .setName(`BlogPost$Fields`.HEADLINE)
                .setSqliteType("TEXT")
                .build())
        // featuredImage is a link to an asset, so it gets a link type instead of an SQLite type
        // and has no column in the entry table.
        fields.add(FieldMeta.builder()
                .setId(`BlogPost$Fields`.FEATURED_IMAGE)
                .setName(`BlogPost$Fields`.FEATURED_IMAGE)
                .setLinkType("ASSET")
                .build())
        fields.add(FieldMeta.builder()
                .setId(`BlogPost$Fields`.BLOG_CONTENT)
                .setName(`BlogPost$Fields`.BLOG_CONTENT)
                .setSqliteType("TEXT")
                .build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val inserts = ArrayList<String>()
        // There is one table per locale. With locales "en-US" and "de", two statements come back,
        // for the table name with "$en-US" and with "$de" appended. With no locales, the list is
        // empty.
        for (locale in spaceHelper.getLocales()) {
            val insert = "CREATE TABLE " +
                    "`entry_ymxvz1bvc3q\$$locale` (" +
                    "`remote_id` STRING NOT NULL UNIQUE, " +
                    "`created_at` STRING NOT NULL, " +
                    "`updated_at` STRING, " +
                    "`entryTitle` TEXT, " +
                    "`slug` TEXT, " +
                    "`headline` TEXT, " +
                    "`blogContent` TEXT" +
                    ");"
            inserts.add(insert)
        }
        return inserts
    }

    override fun fromCursor(cursor: Cursor): BlogPost {
        val it = BlogPost()
        // Records "blogPost" as the content type of the new object through the base helper.
        setContentType(it, "blogPost")
        // Columns 0-2 hold remote_id, created_at and updated_at
        it.entryTitle = cursor.getString(3)
        it.slug = cursor.getString(4)
        it.headline = cursor.getString(5)
        // blogContent sits at index 6 because featuredImage has no column; featuredImage stays
        // null here, and only setField assigns it.
        it.blogContent = cursor.getString(6)
        return it
    }

    /**
     * Returns true when name matches one of the five fields, and false otherwise, leaving the
     * object untouched. For example, "slug" with "abc" sets slug and returns true. A non-null
     * value of the wrong type makes the cast throw ClassCastException.
     */
    override fun setField(resource: BlogPost, name: String, value: Any?): Boolean {
        if (`BlogPost$Fields`.ENTRY_TITLE == name) {
            resource.entryTitle = value as String?
        } else if (`BlogPost$Fields`.SLUG == name) {
            resource.slug = value as String?
        } else if (`BlogPost$Fields`.HEADLINE == name) {
            resource.headline = value as String?
        } else if (`BlogPost$Fields`.FEATURED_IMAGE == name) {
            resource.featuredImage = value as Asset?
        } else if (`BlogPost$Fields`.BLOG_CONTENT == name) {
            resource.blogContent = value as String?
        } else {
            return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_ymxvz1bvc3q"
    }
}
