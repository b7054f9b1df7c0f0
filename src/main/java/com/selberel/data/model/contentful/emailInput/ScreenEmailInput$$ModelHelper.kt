/*
 * Tells Contentful Vault how to store and rebuild ScreenEmailInput entries. The field list gives
 * each field's id and whether it is a plain SQLite column or a link to another entry. setField
 * assigns a resolved value by id, and fromCursor rebuilds an entry from a stored row.
 * getCreateStatements makes one table per locale of the space, and only entryTitle gets a column
 * there. The four linked fields reach the object only through setField.
 */
package com.selberel.data.model.contentful.emailInput

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.MicroCopy
import com.selberel.data.model.contentful.base.TextField

class `ScreenEmailInput$$ModelHelper` : ModelHelper<ScreenEmailInput>() {

    private val fields: MutableList<FieldMeta> = mutableListOf()

    init {
        fields.add(
            FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build()
        )
        fields.add(FieldMeta.builder().setId("title").setName("title").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("body").setName("body").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("email").setName("email").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("cta").setName("cta").setLinkType("ENTRY").build())
    }

    override fun getFields(): List<FieldMeta> = fields

    override fun fromCursor(cursor: Cursor): ScreenEmailInput {
        val resource = ScreenEmailInput()
        setContentType(resource, "screenEmailInput")
        // Index 3 matches entryTitle's place after remote_id, created_at and updated_at in the
        // CREATE TABLE below, as long as the row is read in that column order. Linked fields have
        // no column and stay null here.
        resource.entryTitle = cursor.getString(3)
        return resource
    }

    /**
     * Returns false for an id it does not know, so the caller can tell the field went unset. A
     * value of the wrong type throws ClassCastException at the cast.
     */
    override fun setField(resource: ScreenEmailInput, fieldId: String, value: Any?): Boolean {
        when {
            "entryTitle".equals(fieldId) -> {
                resource.entryTitle = value as String?
            }
            "title".equals(fieldId) -> {
                resource.title = value as MarketingCopy?
            }
            "body".equals(fieldId) -> {
                resource.body = value as MicroCopy?
            }
            "email".equals(fieldId) -> {
                resource.email = value as TextField?
            }
            "cta".equals(fieldId) -> {
                resource.cta = value as Cta?
            }
            else -> return false
        }
        return true
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = mutableListOf<String>()
        for (locale in spaceHelper.getLocales()) {
            statements.add("CREATE TABLE `" + getTableName() + '$'.toString() + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT);")
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_c2nyzwvurw1hawxjbnb1da"
    }
}
