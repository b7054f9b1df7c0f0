/*
 * Tells the Contentful Vault storage layer how to persist and rebuild SubCollectionMicroCopy. The
 * init block registers field metadata, getCreateStatements emits one SQLite table per locale,
 * fromCursor rebuilds an object from a row, and setField assigns values by field key. Only
 * entryTitle gets a table column. microcopy is declared with an array type of MicroCopy instead of
 * a SQLite type, so it is not a column here and fromCursor never sets it.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionMicroCopy$$ModelHelper` : ModelHelper<SubCollectionMicroCopy>() {
    private val fields: MutableList<FieldMeta> = mutableListOf()

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    init {
        fields.add(
            FieldMeta.builder().setId(SubCollectionMicroCopy.Fields.ENTRY_TITLE).setName(
                SubCollectionMicroCopy.Fields.ENTRY_TITLE
        ).setSqliteType("TEXT").build())
        fields.add(
            FieldMeta.builder().setId(
                SubCollectionMicroCopy.Fields.MICROCOPY
        ).setName(SubCollectionMicroCopy.Fields.MICROCOPY).setArrayType(
                MicroCopy::class.java.name
        ).build())
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val statements = mutableListOf<String>()

        // one table per locale
        for(localeCode in spaceHelper.locales){
            // For a locale such as en-US this yields a table named getTableName() plus "$en-US",
            // with the columns remote_id, created_at, updated_at and entryTitle in that order.
            statements.add("CREATE TABLE `" + getTableName() + "$" + localeCode + "` (`" +
                "remote_id` STRING NOT NULL UNIQUE, `" +
                "created_at` STRING NOT NULL, `" +
                "updated_at` STRING, `" +
                SubCollectionMicroCopy.Fields.ENTRY_TITLE + "` TEXT);"
            )
        }

        return statements
    }

    override fun fromCursor(cursor: Cursor): SubCollectionMicroCopy {
        val resource: SubCollectionMicroCopy = SubCollectionMicroCopy()
        setContentType(resource, "subcollectionMicrocopy")
        // Index 3 is the fourth column, entryTitle, after remote_id, created_at and updated_at as
        // laid out in getCreateStatements; reordering those columns would break this read.
        resource.entryTitle = cursor.getString(3)
        return resource
    }

    override fun setField(resource: SubCollectionMicroCopy, field: String, value: Any?): Boolean {
        // Returns false for unrecognised keys so the caller knows nothing was applied; the String?
        // cast throws if the value is some other type.
        when {
            SubCollectionMicroCopy.Fields.ENTRY_TITLE == field -> resource.entryTitle = value as String?
            SubCollectionMicroCopy.Fields.MICROCOPY == field -> @Suppress("UNCHECKED_CAST") resource.microcopy =
                    value as MutableList<MicroCopy>?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c3viy29sbgvjdglvbk1py3jvy29weq"
    }
}
