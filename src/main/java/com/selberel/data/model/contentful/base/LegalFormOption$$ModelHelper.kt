/*
 * Maps legal form option entries between Vault's SQLite tables and LegalFormOption objects. Only
 * entryTitle is a stored column; legalClause is described as an ENTRY link in the field metadata
 * and has no column in the table. fromCursor therefore returns objects with legalClause null, and
 * the clause can be set only through setField.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

class `LegalFormOption$$ModelHelper` : ModelHelper<LegalFormOption>() {
    private val fields: MutableList<FieldMeta>

    override fun getFields(): List<FieldMeta> = this.fields

    override fun getTableName(): String = "entry_bgvnywxgb3jtt3b0aw9u"


    init {
        this.fields = ArrayList()
        fields.add(FieldMeta.builder().setId(`LegalFormOption$Fields`.ENTRY_TITLE).setName(`LegalFormOption$Fields`.ENTRY_TITLE).setSqliteType("TEXT").build())
        // setLinkType, rather than setSqliteType, marks this field as a link to another entry
        // instead of a text value.
        fields.add(FieldMeta.builder().setId(`LegalFormOption$Fields`.LEGAL_CLAUSE).setName(`LegalFormOption$Fields`.LEGAL_CLAUSE).setLinkType("ENTRY").build())
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = ArrayList<String>()
        for (locale in spaceHelper.locales) {
            statements.add(
                "CREATE TABLE `" + getTableName() + "\$" + locale + "` (" +
                        "`remote_id` STRING NOT NULL UNIQUE, " +
                        "`created_at` STRING NOT NULL, " +
                        "`updated_at` STRING, " +
                        "`entryTitle` TEXT" +
                        ");"
            )
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): LegalFormOption {
        val resource = LegalFormOption()
        setContentType(resource, "legalFormOption")
        // Columns 0-2 hold remote_id, created_at and updated_at
        cursor.getString(3)?.let { resource.entryTitle = it }
        return resource
    }

    /**
     * entryTitle is cast to a non-null String, so a null value for it throws, while legalClause
     * accepts null; unknown ids return false.
     */
    override fun setField(resource: LegalFormOption, fieldId: String, value: Any?): Boolean {
        if (`LegalFormOption$Fields`.ENTRY_TITLE == fieldId) {
            resource.entryTitle = value as String
            return true
        }
        if (`LegalFormOption$Fields`.LEGAL_CLAUSE == fieldId) {
            resource.legalClause = value as LegalClause?
            return true
        }
        return false
    }
}
