/*
 * Tells the Contentful Vault library how to store and rebuild ViewAlert. init registers metadata
 * for all six fields, and getCreateStatements makes one table per locale holding only the three
 * text fields. fromCursor rebuilds an instance from a row of such a table, and setField assigns
 * any of the six fields by name. The column order in the CREATE statement is what fromCursor's
 * fixed indexes rely on.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `ViewAlert$$ModelHelper` : ModelHelper<ViewAlert>() {

    /**
     * Filled once in init, and getFields returns this same list instance. Text fields carry a
     * SQLite type, linked entries and assets a link type, and cta an array type naming Cta.
     */
    private val fields = ArrayList<FieldMeta>()

    init {

        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("headline").setName("headline").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("bodyCopy").setName("bodyCopy").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("bodyMarketingCopy").setName("bodyMarketingCopy").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("media").setName("media").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("cta").setName("cta").setArrayType("com.selberel.data.model.contentful.base.Cta").build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    /**
     * Example: locales en-US and de give two statements, for tables named tableName$en-US and
     * tableName$de, each with the same columns.
     */
    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = ArrayList<String>()
        for (locale in spaceHelper.locales) {
            statements.add(
                "CREATE TABLE `" + tableName + "$" + locale + "` (" +
                        "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`entryTitle` TEXT, `headline` TEXT, `bodyCopy` TEXT);"
            )

        }
        return statements
    }

    /**
     * Columns 0 to 2 are remote_id, created_at and updated_at, so the text fields sit at indexes
     * 3, 4 and 5. Reordering columns in getCreateStatements would shift these. Only the text
     * fields are read here, and the rest keep their defaults.
     */
    override fun fromCursor(cursor: Cursor): ViewAlert {
        val viewAlert = ViewAlert()
        setContentType(viewAlert, "viewAlert")
        viewAlert.entryTitle = cursor.getString(3) ?: ""
        viewAlert.headline = cursor.getString(4) ?: ""
        viewAlert.bodyCopy = cursor.getString(5) ?: ""
        return viewAlert
    }

    /**
     * Returns true when name matches one of the six field ids and false for any other name. A
     * value of the wrong type fails its cast, and a null for a text field fails the non-null
     * String cast.
     */
    override fun setField(resource: ViewAlert, name: String, value: Any?): Boolean {
        when {
            "entryTitle" == name -> resource.entryTitle = value as String
            "headline" == name -> resource.headline = value as String
            "bodyCopy" == name -> resource.bodyCopy = value as String
            "bodyMarketingCopy" == name -> resource.bodyMarketingCopy = value as MarketingCopy?
            "media" == name -> resource.media = value as Asset?
            "cta" == name -> resource.cta = value as List<Cta>?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_dmlld0fszxj0"
    }
}
