/*
 * Maps the formOption content type between Vault's per-locale SQLite tables and FormOption
 * objects. It registers one text field and creates one table per locale with the metadata columns
 * plus optionText. fromCursor reads that column back, and setField assigns it by name.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor

import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

import java.util.ArrayList

class `FormOption$$ModelHelper` : ModelHelper<FormOption>() {

    companion object {
        private const val TABLE_NAME = "entry_zm9ybu9wdglvbg"
    }

    private val fields: MutableList<FieldMeta>

    init {
        fields = ArrayList()
        fields.add(FieldMeta.builder().setId("optionText").setName("optionText").setSqliteType("TEXT").build())
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val statements = ArrayList<String>()
        // Locales come from the SpaceHelper, so an empty locale list yields no statements and
        // therefore no tables.
        for (locale in spaceHelper.locales) {
            val insert: StringBuilder = StringBuilder()
            insert.append("CREATE TABLE `")
            insert.append(TABLE_NAME)
            insert.append("\$")
            insert.append(locale)
            insert.append("` (`remote_id` STRING NOT NULL UNIQUE")
            insert.append(", `created_at` STRING NOT NULL")
            insert.append(", `updated_at` STRING")
            insert.append(", `optionText` TEXT")
            insert.append(");")
            statements.add(insert.toString())
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): FormOption {
        val model: FormOption = FormOption()
        setContentType(model, "formOption")
        // Index 3 follows remote_id, created_at and updated_at, provided the row lists columns in
        // table order.
        model.optionText = cursor.getString(3) ?: ""
        return model
    }

    /**
     * The cast to non-null String means a null optionText throws; any other name returns false.
     */
    override fun setField(resource: FormOption, name: String, value: Any?): Boolean {
        when (name) {
            "optionText" -> resource.optionText = value as String
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return TABLE_NAME
    }
}
