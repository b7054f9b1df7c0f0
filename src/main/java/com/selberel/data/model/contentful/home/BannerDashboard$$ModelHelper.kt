/*
 * Maps BannerDashboard entries to and from Vault's per-locale SQLite tables. The three text fields
 * get columns and are read back by fromCursor. The image field is declared as an asset link, has
 * no column, and reaches the object only through setField. getFields, fromCursor and
 * getCreateStatements must agree on the same order of text fields.
 */
package com.selberel.data.model.contentful.home

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `BannerDashboard$$ModelHelper` : ModelHelper<BannerDashboard>() {

    private val fields: MutableList<FieldMeta> = mutableListOf()

    init {
        fields.add(
            FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build()
        )
        fields.add(FieldMeta.builder().setId("image").setName("image").setLinkType("ASSET").build())
        fields.add(
            FieldMeta.builder().setId("headline").setName("headline").setSqliteType("TEXT").build()
        )
        fields.add(FieldMeta.builder().setId("url").setName("url").setSqliteType("TEXT").build())
    }

    override fun getFields(): List<FieldMeta> = fields

    override fun fromCursor(cursor: Cursor): BannerDashboard {
        val resource = BannerDashboard()
        setContentType(resource, "bannerDashboard")
        // Indices 3, 4 and 5 follow remote_id, created_at and updated_at, then entryTitle,
        // headline and url in the CREATE TABLE below; adding a text field means updating both
        // places together.
        resource.entryTitle = cursor.getString(3)
        resource.headline = cursor.getString(4)
        resource.url = cursor.getString(5)
        return resource
    }

    /**
     * Matches the id against each known field. For example, fieldId "image" with an Asset stores
     * it and returns true, while an unknown id returns false and leaves the resource unchanged.
     */
    override fun setField(resource: BannerDashboard, fieldId: String, value: Any?): Boolean {
        when {
            "entryTitle".equals(fieldId) -> {
                resource.entryTitle = value as String?
            }
            "image".equals(fieldId) -> {
                resource.image = value as Asset?
            }
            "headline".equals(fieldId) -> {
                resource.headline = value as String?
            }
            "url".equals(fieldId) -> {
                resource.url = value as String?
            }
            else -> return false
        }
        return true
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = mutableListOf<String>()
        for (locale in spaceHelper.getLocales()) {
            statements.add("CREATE TABLE `" + getTableName() + '$'.toString() + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `headline` TEXT, `url` TEXT);")
        }
        return statements
    }

    override fun getTableName(): String {
        return "entry_ymfubmvyrgfzagjvyxjk"
    }
}
