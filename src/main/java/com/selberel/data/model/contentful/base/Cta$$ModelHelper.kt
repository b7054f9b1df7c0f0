/*
 * Maps the cta content type between Vault's per-locale SQLite tables and Cta objects, using the
 * same scheme as the other model helpers. It registers one text field and creates one table per
 * locale with the three metadata columns plus ctaText. fromCursor restores ctaText from a row, and
 * setField assigns it by name.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor

import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

import java.util.ArrayList

class `Cta$$ModelHelper` : ModelHelper<Cta>() {

    companion object {
        private const val TABLE_NAME = "entry_y3rh"
    }

    private val fields: MutableList<FieldMeta>

    init {
        fields = ArrayList()
        fields.add(FieldMeta.builder().setId("ctaText").setName("ctaText").setSqliteType("TEXT").build())
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val statements = ArrayList<String>()
        // Each locale gets its own table, named TABLE_NAME, then a dollar sign, then the locale
        // code, so two locales produce two statements.
        for (locale in spaceHelper.locales) {
            val insert: StringBuilder = StringBuilder()
            insert.append("CREATE TABLE `")
            insert.append(TABLE_NAME)
            insert.append("\$")
            insert.append(locale)
            insert.append("` (`remote_id` STRING NOT NULL UNIQUE")
            insert.append(", `created_at` STRING NOT NULL")
            insert.append(", `updated_at` STRING")
            insert.append(", `ctaText` TEXT")
            insert.append(");")
            statements.add(insert.toString())
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): Cta {
        val model: Cta = Cta()
        setContentType(model, "cta")
        // Index 3 is the first column after remote_id, created_at and updated_at, provided the row
        // lists columns in table order.
        model.ctaText = cursor.getString(3)
        return model
    }

    /**
     * Any name other than ctaText returns false and leaves the resource unchanged; a null value is
     * accepted.
     */
    override fun setField(resource: Cta, name: String, value: Any?): Boolean {
        when (name) {
            "ctaText" -> resource.ctaText = value as String?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return TABLE_NAME
    }
}
