/*
 * Stores SubCollectionFancyBullet entries in one SQLite table per locale and rebuilds them. The
 * two titles have TEXT columns, and fromCursor reads them back. content is described only as an
 * array of FancyBullet and has no column, so only setField assigns it. getFields returns the same
 * list object that init filled once.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionFancyBullet$$ModelHelper` : ModelHelper<SubCollectionFancyBullet>() {
    private val fields: MutableList<FieldMeta> = ArrayList()
    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            // The column order here sets the cursor indices. entryTitle is column 3 and
            // subCollectionTitle is column 4, after remote_id, created_at and updated_at.
            val statement = """CREATE TABLE `entry_c3viq29sbgvjdglvbkzhbmn5qnvsbgv0${'$'}$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `subCollectionTitle` TEXT);"""
            statements.add(statement)
        }
        return statements
    }

    override fun getTableName(): String {
        // Must match the base name used in the CREATE statements, which add "$" and the locale to
        // it.
        return "entry_c3viq29sbgvjdglvbkzhbmn5qnvsbgv0"
    }

    override fun fromCursor(cursor: Cursor): SubCollectionFancyBullet {
        val resource = SubCollectionFancyBullet()
        setContentType(resource, "subCollectionFancyBullet")
        resource.entryTitle = cursor.getString(3) ?: ""
        resource.subCollectionTitle = cursor.getString(4) ?: ""
        return resource
    }

    /**
     * Matches fieldName against the Fields constants. It returns true after assigning a value and
     * false for an unknown name. A null title value throws at the non-null cast.
     */
    override fun setField(resource: SubCollectionFancyBullet, fieldName: String, value: Any?): Boolean {
        if (SubCollectionFancyBullet.Fields.ENTRY_TITLE == fieldName) {
            resource.entryTitle = value as String
        } else if (SubCollectionFancyBullet.Fields.SUB_COLLECTION_TITLE == fieldName) {
            resource.subCollectionTitle = value as String
        } else if (SubCollectionFancyBullet.Fields.CONTENT == fieldName) {
            resource.content = value as MutableList<FancyBullet>?
        } else {
            return false
        }
        return true
    }

    init {
        fields.add(FieldMeta.builder().setId(SubCollectionFancyBullet.Fields.ENTRY_TITLE)
                .setName(SubCollectionFancyBullet.Fields.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder().setId(SubCollectionFancyBullet.Fields.SUB_COLLECTION_TITLE)
                .setName(SubCollectionFancyBullet.Fields.SUB_COLLECTION_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder().setId(SubCollectionFancyBullet.Fields.CONTENT)
                .setName(SubCollectionFancyBullet.Fields.CONTENT)
                .setArrayType("com.selberel.data.model.contentful.base.FancyBullet")
                .build())
    }
}
