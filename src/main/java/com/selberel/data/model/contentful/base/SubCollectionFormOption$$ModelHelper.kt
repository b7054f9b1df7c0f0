/*
 * Maps SubCollectionFormOption to a per-locale SQLite table that holds only the entry title.
 * fromCursor rebuilds a resource with that title and the content type "subCollectionFormOption".
 * init registers formOptions as an array of FormOption, but it has no column, so only setField
 * assigns it.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionFormOption$$ModelHelper` : ModelHelper<SubCollectionFormOption>() {
    private val fields: MutableList<FieldMeta> = ArrayList()
    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = ArrayList()
        for (locale in spaceHelper.locales) {
            // One table is made per locale, named from the getTableName value plus "$" and the
            // locale. entryTitle is its fourth column, which is why fromCursor reads index 3.
            val statement = """CREATE TABLE `entry_c3viq29sbgvjdglvbkzvcm1pchrpb24${'$'}$locale` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT);"""
            statements.add(statement)
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_c3viq29sbgvjdglvbkzvcm1pchrpb24"
    }

    override fun fromCursor(cursor: Cursor): SubCollectionFormOption {
        val resource = SubCollectionFormOption()
        setContentType(resource, "subCollectionFormOption")
        resource.entryTitle = cursor.getString(3) ?: ""
        return resource
    }

    /**
     * Returns false without changing the resource when fieldName is neither key. A null entryTitle
     * value fails the non-null cast.
     */
    override fun setField(resource: SubCollectionFormOption, fieldName: String, value: Any?): Boolean {
        if (SubCollectionFormOption.Fields.ENTRY_TITLE == fieldName) {
            resource.entryTitle = value as String
        } else if (SubCollectionFormOption.Fields.FORM_OPTIONS == fieldName) {
            resource.formOptions = value as MutableList<FormOption>?
        } else {
            return false
        }
        return true
    }

    /**
     * This block relies on the fields property being set up above it, because Kotlin runs
     * initializers in declaration order.
     */
    init {
        fields.add(FieldMeta.builder().setId(SubCollectionFormOption.Fields.ENTRY_TITLE)
                .setName(SubCollectionFormOption.Fields.ENTRY_TITLE)
                .setSqliteType("TEXT")
                .build())
        fields.add(FieldMeta.builder().setId(SubCollectionFormOption.Fields.FORM_OPTIONS)
                .setName(SubCollectionFormOption.Fields.FORM_OPTIONS)
                .setArrayType("com.selberel.data.model.contentful.base.FormOption")
                .build())
    }
}
