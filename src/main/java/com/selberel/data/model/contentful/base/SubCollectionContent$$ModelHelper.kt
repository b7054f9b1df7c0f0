/*
 * Maps SubCollectionContent to per-locale SQLite tables and back. init registers four fields: the
 * two titles as TEXT, the image as an asset link and the content as an array of Card. Only the
 * TEXT fields get columns, so fromCursor fills just the titles and leaves the image and card list
 * null. Only setField assigns those two.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionContent$$ModelHelper` : ModelHelper<SubCollectionContent>() {
    private val fields: MutableList<FieldMeta> = ArrayList()
    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            // Here "$$locale" gives a literal "$" followed by the locale. This produces the same
            // name-then-"$"-then-locale table naming as the raw-string statements in the sibling
            // helpers.
            val statement = "CREATE TABLE `entry_c3viq29sbgvjdglvbknhcmq$$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `subCollectionTitle` TEXT);"
            statements.add(statement)
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_c3viq29sbgvjdglvbknhcmq"
    }

    override fun fromCursor(cursor: Cursor): SubCollectionContent {
        val resource = SubCollectionContent()
        // Every resource read from these tables is stamped with the content type id
        // "subCollectionCard" before its columns are copied.
        setContentType(resource, "subCollectionCard")
        resource.entryTitle = cursor.getString(3) ?: ""
        // Columns 3 and 4 come after the three fixed columns. For example, a row (id, created,
        // updated, "A", "B") gives entryTitle "A" and subCollectionTitle "B".
        resource.subCollectionTitle = cursor.getString(4) ?: ""
        return resource
    }

    override fun setField(resource: SubCollectionContent, fieldName: String, value: Any?): Boolean {
        if (SubCollectionContent.Fields.ENTRY_TITLE == fieldName) {
            // Both titles are non-null Strings, so a null value fails this cast and throws instead
            // of storing null.
            resource.entryTitle = value as String
        } else if (SubCollectionContent.Fields.SUB_COLLECTION_TITLE == fieldName) {
            resource.subCollectionTitle = value as String
        }else if (SubCollectionContent.Fields.SUB_COLLECTION_IMAGE == fieldName) {
            resource.subCollectionImage = value as Asset?
        } else if (SubCollectionContent.Fields.SUB_COLLECTION_CONTENT == fieldName) {
            resource.subCollectionContent = value as MutableList<Card>?
        } else {
            return false
        }
        return true
    }

    init {
        fields.add(FieldMeta.builder().setId(SubCollectionContent.Fields.ENTRY_TITLE)
                .setName(SubCollectionContent.Fields.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder().setId(SubCollectionContent.Fields.SUB_COLLECTION_TITLE)
                .setName(SubCollectionContent.Fields.SUB_COLLECTION_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder().setId(SubCollectionContent.Fields.SUB_COLLECTION_IMAGE)
                .setName(SubCollectionContent.Fields.SUB_COLLECTION_IMAGE)
                .setLinkType("ASSET")
                .build())
        fields.add(FieldMeta.builder().setId(SubCollectionContent.Fields.SUB_COLLECTION_CONTENT)
                .setName(SubCollectionContent.Fields.SUB_COLLECTION_CONTENT)
                .setArrayType("com.selberel.data.model.contentful.base.Card")
                .build())

    }
}
