/*
 * Gives Contentful Vault the storage description of SubCollectionTextField. init registers field
 * metadata, getCreateStatements creates one table per locale, fromCursor rebuilds an object from a
 * row and setField assigns values by key. Only entryTitle is stored in a column. textField is an
 * array of TextField and is assigned only through setField.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionTextField$$ModelHelper` : ModelHelper<SubCollectionTextField>() {

    private val fields: MutableList<FieldMeta> = mutableListOf()

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = mutableListOf()
        // one table per locale
        for (localeCode in spaceHelper.getLocales()) {
            // The table name is getTableName() followed by "$" and the locale code; the column
            // order is remote_id, created_at, updated_at, entryTitle.
            statements.add("CREATE TABLE `" + getTableName() + "$" + localeCode + "` (`" +
                    "remote_id` STRING NOT NULL UNIQUE, `" +
                    "created_at` STRING NOT NULL, `" +
                    "updated_at` STRING, `" +
                    SubCollectionTextField.Fields.ENTRY_TITLE + "` TEXT);")
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): SubCollectionTextField {
        val resource = SubCollectionTextField()
        setContentType(resource, "subCollectionTextField")
        // Index 3 is the entryTitle column; !! throws NullPointerException if that cell is NULL,
        // because entryTitle is a non-null String.
        resource.entryTitle = cursor.getString(3)!!
        return resource
    }

    override fun setField(resource: SubCollectionTextField, field: String, value: Any?): Boolean {
        when {
            // Cast to a non-null String, so a null value throws here rather than being stored;
            // unknown keys return false.
            SubCollectionTextField.Fields.ENTRY_TITLE == field -> resource.entryTitle = value as String
            SubCollectionTextField.Fields.TEXT_FIELD == field -> @Suppress("UNCHECKED_CAST") resource.textField = value as MutableList<TextField>?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c3viq29sbgvjdglvblrlehrgawvsza"
    }

    init {
        fields.add(FieldMeta.builder().setId(SubCollectionTextField.Fields.ENTRY_TITLE).setName(SubCollectionTextField.Fields.ENTRY_TITLE).setSqliteType("TEXT").build())
        // This class name string must match TextField's fully qualified name.
        fields.add(FieldMeta.builder().setId(SubCollectionTextField.Fields.TEXT_FIELD).setName(SubCollectionTextField.Fields.TEXT_FIELD).setArrayType("com.selberel.data.model.contentful.base.TextField").build())
    }
}
