/*
 * Maps legal clause entries between Vault's SQLite store and LegalClause objects. The field list
 * built at construction describes the two text fields. getCreateStatements makes one table per
 * locale, fromCursor rebuilds an object from a row by column position, and setField fills one
 * field by its id. Column order in the CREATE statement and the indexes in fromCursor must stay in
 * step.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

class `LegalClause$$ModelHelper` : ModelHelper<LegalClause>() {
    private val fields: MutableList<FieldMeta>

    override fun getFields(): List<FieldMeta> = this.fields

    override fun getTableName(): String = "entry_bgvnywxdbgf1c2u"


    init {
        this.fields = ArrayList()
        fields.add(FieldMeta.builder().setId(`LegalClause$Fields`.ENTRY_TITLE).setName(`LegalClause$Fields`.ENTRY_TITLE).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(`LegalClause$Fields`.BODY_COPY).setName(`LegalClause$Fields`.BODY_COPY).setSqliteType("TEXT").build())
    }

    /**
     * With locales en-US and fr this returns two statements, for the table name plus $en-US and
     * plus $fr; the backticks let a hyphenated locale stay a legal identifier. No locales gives an
     * empty list.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = ArrayList<String>()
        for (locale in spaceHelper.locales) {
            statements.add(
                "CREATE TABLE `" + getTableName() + "\$" + locale + "` (" +
                        "`remote_id` STRING NOT NULL UNIQUE, " +
                        "`created_at` STRING NOT NULL, " +
                        "`updated_at` STRING, " +
                        "`entryTitle` TEXT, " +
                        "`bodyCopy` TEXT" +
                        ");"
            )
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): LegalClause {
        val resource = LegalClause()
        setContentType(resource, "legalClause")
        // Columns 0-2 hold remote_id, created_at and updated_at
        resource.entryTitle = cursor.getString(3)
        resource.bodyCopy = cursor.getString(4)
        return resource
    }

    /**
     * Returns false for an id it does not know, leaving the resource unchanged.
     */
    override fun setField(resource: LegalClause, fieldId: String, value: Any?): Boolean {
        if (`LegalClause$Fields`.ENTRY_TITLE == fieldId) {
            resource.entryTitle = value as String?
            return true
        }
        if (`LegalClause$Fields`.BODY_COPY == fieldId) {
            resource.bodyCopy = value as String?
            return true
        }
        return false
    }
}
