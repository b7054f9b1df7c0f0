/*
 * Maps ScreenSignIn onto Contentful Vault's SQLite storage: it describes each field's id and kind,
 * creates one table per locale, builds objects from cursor rows and assigns fields by id. Only
 * entryTitle has a column. The five entry links and the Cta array have no column, so they are only
 * set through setField. getTableName must return the same prefix that the create statements put
 * before the locale.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `ScreenSignIn$$ModelHelper` : ModelHelper<ScreenSignIn>() {
    /**
     * Built once in init and returned as is by getFields, so callers share this list.
     */
    private val fields: MutableList<FieldMeta?> = ArrayList<FieldMeta?>()

    init {
        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        // A link type with no SQLite type gives the field no table column.
        fields.add(FieldMeta.builder().setId("title").setName("title").setLinkType("ENTRY").build())
        fields.add(
            FieldMeta.builder().setId("subCollectionMicrocopy").setName("subCollectionMicrocopy").setLinkType(
                "ENTRY"
            ).build()
        )
        fields.add(FieldMeta.builder().setId("email").setName("email").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("password").setName("password").setLinkType("ENTRY").build())
        // The array element type is named by its full class name.
        fields.add(
            FieldMeta.builder().setId("ctas").setName("ctas").setArrayType("com.selberel.data.model.contentful.base.Cta")
                .build()
        )
        fields.add(FieldMeta.builder().setId("cardMini").setName("cardMini").setLinkType("ENTRY").build())
    }

    override fun getFields(): MutableList<FieldMeta?>? {
        return fields
    }

    override fun getCreateStatements(space: SpaceHelper): MutableList<String?> {
        val statements: MutableList<String?> = ArrayList<String?>()
        // One table per locale, named prefix + "$" + locale; two locales therefore yield two
        // CREATE TABLE statements.
        for (locale in space.locales) {
            statements.add(
                "CREATE TABLE `entry_c2nyzwvuc2lnbmlu$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT);"
            )
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): ScreenSignIn {
        val resource = ScreenSignIn()
        // Stamps the resource with the content type id "screensignin".
        setContentType(resource, "screensignin")
        // Index 3 is entryTitle, the column after remote_id, created_at and updated_at in the
        // CREATE TABLE statement.
        resource.entryTitle = (cursor.getString(3))
        return resource
    }

    /**
     * Returns true when the id matches a field and false for any other id; a value of the wrong
     * type fails the cast with ClassCastException.
     */
    override fun setField(resource: ScreenSignIn, fieldName: String, value: Any?): Boolean {
        if ("entryTitle" == fieldName) {
            resource.entryTitle = value as String?
        } else if ("title" == fieldName) {
            resource.title = value as MarketingCopy?
        } else if ("subCollectionMicrocopy" == fieldName) {
            resource.subCollectionMicrocopy = value as SubCollectionMicroCopy?
        } else if ("email" == fieldName) {
            resource.email = value as TextField?
        } else if ("password" == fieldName) {
            resource.password = value as TextField?
        } else if ("ctas" == fieldName) {
            // The cast does not check element types, so a list of other objects is accepted here.
            resource.ctas = value as MutableList<Cta?>?
        } else if ("cardMini" == fieldName) {
            resource.cardMini = value as CardMini?
        } else {
            return false
        }
        return true
    }

    override fun getTableName(): String? {
        return "entry_c2nyzwvuc2lnbmlu"
    }
}
