/*
 * Converts legal document entries between Vault's per-locale SQLite tables and LegalDocument
 * objects. Construction builds the metadata for five text fields, and getCreateStatements emits
 * the matching CREATE TABLE for each locale. fromCursor reads a row by position into a fresh
 * LegalDocument, and setField assigns one field by id. The column names in the SQL are typed out
 * apart from the LegalDocument$Fields constants, so renaming a field means changing both.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import java.util.ArrayList

class `LegalDocument$$ModelHelper` : ModelHelper<LegalDocument>() {
    private val fields: MutableList<FieldMeta>

    override fun getFields(): List<FieldMeta> = this.fields

    override fun getTableName(): String = "entry_bgvnywxeb2n1bwvuda"


    init {
        this.fields = ArrayList()
        fields.add(FieldMeta.builder().setId(`LegalDocument$Fields`.ENTRY_TITLE).setName(`LegalDocument$Fields`.ENTRY_TITLE).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(`LegalDocument$Fields`.TITLE).setName(`LegalDocument$Fields`.TITLE).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(`LegalDocument$Fields`.HEADER).setName(`LegalDocument$Fields`.HEADER).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(`LegalDocument$Fields`.BODY_COPY).setName(`LegalDocument$Fields`.BODY_COPY).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(`LegalDocument$Fields`.LAST_MODIFIED_DATE).setName(`LegalDocument$Fields`.LAST_MODIFIED_DATE).setSqliteType("TEXT").build())
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = ArrayList<String>()
        for (locale in spaceHelper.locales) {
            // Every table shares the first three columns; remote_id is UNIQUE, so one entry id can
            // appear only once per locale table.
            statements.add(
                "CREATE TABLE `" + getTableName() + "\$" + locale + "` (" +
                        "`remote_id` STRING NOT NULL UNIQUE, " +
                        "`created_at` STRING NOT NULL, " +
                        "`updated_at` STRING, " +
                        "`entryTitle` TEXT, " +
                        "`title` TEXT, " +
                        "`header` TEXT, " +
                        "`bodyCopy` TEXT, " +
                        "`lastModifiedDate` TEXT" +
                        ");"
            )
        }
        return statements
    }

    /**
     * The indexes assume the row's columns come in table order, so column 7 is lastModifiedDate;
     * adding a column anywhere but the end would shift every later index.
     */
    override fun fromCursor(cursor: Cursor): LegalDocument {
        val resource = LegalDocument()
        setContentType(resource, "legalDocument")
        // Columns 0-2 hold remote_id, created_at and updated_at
        resource.entryTitle = cursor.getString(3)
        resource.title = cursor.getString(4)
        resource.header = cursor.getString(5)
        resource.bodyCopy = cursor.getString(6)
        // lastModifiedDate is kept as raw text; no date parsing happens here.
        resource.lastModifiedDate = cursor.getString(7)
        return resource
    }

    /**
     * Each branch casts the value to String?, so a non-string value for a known id throws
     * ClassCastException; an unknown id returns false.
     */
    override fun setField(resource: LegalDocument, fieldId: String, value: Any?): Boolean {
        if (`LegalDocument$Fields`.ENTRY_TITLE == fieldId) {
            resource.entryTitle = value as String?
            return true
        }
        if (`LegalDocument$Fields`.TITLE == fieldId) {
            resource.title = value as String?
            return true
        }
        if (`LegalDocument$Fields`.HEADER == fieldId) {
            resource.header = value as String?
            return true
        }
        if (`LegalDocument$Fields`.BODY_COPY == fieldId) {
            resource.bodyCopy = value as String?
            return true
        }
        if (`LegalDocument$Fields`.LAST_MODIFIED_DATE == fieldId) {
            resource.lastModifiedDate = value as String?
            return true
        }
        return false
    }
}
