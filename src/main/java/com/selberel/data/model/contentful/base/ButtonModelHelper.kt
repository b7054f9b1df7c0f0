/*
 * Maps the Button content type onto per-locale SQLite tables for the Contentful Vault library. The
 * init block registers one FieldMeta per field: text fields get a SQLite type and buttonText is
 * marked as an entry link. getCreateStatements builds one table per locale, fromCursor turns a row
 * back into a Button, and setField assigns values by field id.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `Button$$ModelHelper` : ModelHelper<Button>() {

    private val fields = mutableListOf<FieldMeta>()

    init {
        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("buttonText").setName("buttonText").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("buttonId").setName("buttonId").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("buttonTag").setName("buttonTag").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("buttonLink").setName("buttonLink").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("buttonTarget").setName("buttonTarget").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("buttonStyle").setName("buttonStyle").setSqliteType("TEXT").build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getTableName() = "entry_ynv0dg9u"

    /**
     * Produces one statement per locale; with locales en-US and fr-FR it creates two tables, named
     * by the table name followed by a dollar sign and each code. buttonText gets no column because
     * it is a link.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statementList = mutableListOf<String>()
        for (localeCode in spaceHelper.locales) {
            statementList.add(
                    "CREATE TABLE `${getTableName()}$$localeCode` " + "(" +
                        "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`entryTitle` TEXT, `buttonId` TEXT, `buttonTag` TEXT, `buttonLink` TEXT, `buttonTarget` TEXT, `buttonStyle` TEXT" +
                        ");"
            )
        }
        return statementList
    }

    /**
     * Columns 0 to 2 hold remote_id, created_at and updated_at, so entryTitle is at index 3 and
     * the rest follow table order. buttonText is never set here and only arrives through setField.
     */
    override fun fromCursor(cursor: Cursor): Button {
        val resource = Button()
        setContentType(resource, "button")
        resource.entryTitle = cursor.getString(3)
        resource.buttonId = cursor.getString(4)
        resource.buttonTag = cursor.getString(5)
        resource.buttonLink = cursor.getString(6)
        resource.buttonTarget = cursor.getString(7)
        resource.buttonStyle = cursor.getString(8)
        return resource
    }

    /**
     * Returns false for an unknown name so the caller knows the field was not handled. The casts
     * are nullable, so a null value clears the field.
     */
    override fun setField(resource: Button, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String?
            "buttonText" -> resource.buttonText = value as Cta?
            "buttonId" -> resource.buttonId = value as String?
            "buttonTag" -> resource.buttonTag = value as String?
            "buttonLink" -> resource.buttonLink = value as String?
            "buttonTarget" -> resource.buttonTarget = value as String?
            "buttonStyle" -> resource.buttonStyle = value as String?
            else -> return false
        }
        return true
    }

}
