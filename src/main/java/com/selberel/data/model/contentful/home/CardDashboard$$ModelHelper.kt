/*
 * Maps CardDashboard entries between Vault's SQLite storage and the model. The text fields
 * entryTitle, headline and bodyCopy are declared as TEXT and get table columns. cta and link are
 * entry links and media is an asset link, so they have no columns and arrive only through
 * setField. One table is created per locale, each with the same column layout.
 */
package com.selberel.data.model.contentful.home

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.Url

class `CardDashboard$$ModelHelper` : ModelHelper<CardDashboard>() {

    private val fields: MutableList<FieldMeta> = mutableListOf()

    init {
        fields.add(
            FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build()
        )
        fields.add(
            FieldMeta.builder().setId("headline").setName("headline").setSqliteType("TEXT").build()
        )
        // Link fields sit between text fields in this list, but the table keeps only the text
        // columns, so column order differs from field order here.
        fields.add(FieldMeta.builder().setId("cta").setName("cta").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("media").setName("media").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("link").setName("link").setLinkType("ENTRY").build())
        fields.add(
            FieldMeta.builder().setId("bodyCopy").setName("bodyCopy").setSqliteType("TEXT").build()
        )
    }

    override fun getFields(): List<FieldMeta> = fields

    override fun fromCursor(cursor: Cursor): CardDashboard {
        val resource = CardDashboard()
        setContentType(resource, "cardDashboard")
        resource.entryTitle = cursor.getString(3)
        resource.headline = cursor.getString(4)
        // bodyCopy is sixth in the field list but sits at index 5 here, because the three link
        // fields take no column. A row of remote_id, created_at, updated_at, entryTitle, headline,
        // bodyCopy yields bodyCopy from index 5.
        resource.bodyCopy = cursor.getString(5)
        return resource
    }

    /**
     * Each branch casts to the property's type, so the caller must pass a Url for "link" and an
     * Asset for "media"; an unmatched id returns false.
     */
    override fun setField(resource: CardDashboard, fieldId: String, value: Any?): Boolean {
        when {
            "entryTitle".equals(fieldId) -> {
                resource.entryTitle = value as String?
            }
            "headline".equals(fieldId) -> {
                resource.headline = value as String?
            }
            "cta".equals(fieldId) -> {
                resource.cta = value as Cta?
            }
            "media".equals(fieldId) -> {
                resource.media = value as Asset?
            }
            "link".equals(fieldId) -> {
                resource.link = value as Url?
            }
            "bodyCopy".equals(fieldId) -> {
                resource.bodyCopy = value as String?
            }
            else -> return false
        }
        return true
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = mutableListOf<String>()
        for (locale in spaceHelper.getLocales()) {
            statements.add("CREATE TABLE `" + getTableName() + '$'.toString() + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `headline` TEXT, `bodyCopy` TEXT);")
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_y2fyzerhc2hib2fyza"
    }
}
