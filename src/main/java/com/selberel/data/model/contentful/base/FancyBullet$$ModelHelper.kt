/*
 * Maps the fancyBullet content type between Vault's per-locale SQLite tables and FancyBullet
 * objects. The field list registers three text fields and the media asset link.
 * getCreateStatements builds tables with only the text columns, and fromCursor restores those
 * values from a row. setField assigns every field by name and is the only path by which media
 * reaches the model.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor

import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

import java.util.ArrayList

class `FancyBullet$$ModelHelper` : ModelHelper<FancyBullet>() {

    companion object {
        private const val TABLE_NAME = "entry_zmfuy3lcdwxszxq"
    }

    private val fields: MutableList<FieldMeta>

    init {
        fields = ArrayList()
        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("media").setName("media").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("headline").setName("headline").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("copy").setName("copy").setSqliteType("TEXT").build())
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val statements = ArrayList<String>()
        // One table per locale, so two locales produce two CREATE TABLE statements with the same
        // columns and different names.
        for (locale in spaceHelper.locales) {
            val insert: StringBuilder = StringBuilder()
            insert.append("CREATE TABLE `")
            insert.append(TABLE_NAME)
            insert.append("\$")
            insert.append(locale)
            insert.append("` (`remote_id` STRING NOT NULL UNIQUE")
            insert.append(", `created_at` STRING NOT NULL")
            insert.append(", `updated_at` STRING")
            insert.append(", `entryTitle` TEXT")
            insert.append(", `headline` TEXT")
            insert.append(", `copy` TEXT")
            insert.append(");")
            statements.add(insert.toString())
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): FancyBullet {
        val model: FancyBullet = FancyBullet()
        setContentType(model, "fancyBullet")
        // Indexes 3 to 5 are entryTitle, headline and copy after the three metadata columns,
        // provided the row lists columns in table order.
        model.entryTitle = cursor.getString(3) ?: ""
        model.headline = cursor.getString(4) ?: ""
        model.copy = cursor.getString(5) ?: ""
        return model
    }

    /**
     * entryTitle, headline and copy are cast to non-null String, so a null value for any of them
     * throws instead of being stored; an unknown name returns false.
     */
    override fun setField(resource: FancyBullet, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String
            "media" -> resource.media = value as Asset?
            "headline" -> resource.headline = value as String
            "copy" -> resource.copy = value as String
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return TABLE_NAME
    }
}
