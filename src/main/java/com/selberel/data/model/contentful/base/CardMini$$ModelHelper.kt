/*
 * Maps the cardMini content type between Contentful Vault's per-locale SQLite tables and CardMini
 * objects. The fields list describes each field to the library, giving text fields a SQLite type
 * and links a link or array type. getCreateStatements builds one table per locale that holds only
 * the three text columns after the three fixed metadata columns, and fromCursor fills just those
 * text values from a row. setField assigns any field by name, so image, cta, the blog list and the
 * other links reach the model only through it and never from the table row.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor

import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper
import com.selberel.data.model.contentful.support.SubCollectionBlog

import java.util.ArrayList

class `CardMini$$ModelHelper` : ModelHelper<CardMini>() {

    companion object {
        private const val TABLE_NAME = "entry_y2fyze1pbmk"
    }

    /**
     * Built once in init, and getFields returns this same list object, so any change a caller
     * makes to it persists.
     */
    private val fields: MutableList<FieldMeta>

    init {
        fields = ArrayList()
        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("image").setName("image").setLinkType("ASSET").build())
        fields.add(FieldMeta.builder().setId("headline").setName("headline").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("copy").setName("copy").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("marketingCopy").setName("marketingCopy").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("cta").setName("cta").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("cspBeforeAndAfter").setName("cspBeforeAndAfter").setArrayType("com.selberel.data.model.contentful.support.SubCollectionBlog").build())
        fields.add(FieldMeta.builder().setId("swipeCardCollection").setName("swipeCardCollection").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("headlineMarketingCopy").setName("headlineMarketingCopy").setLinkType("ENTRY").build())
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val statements = ArrayList<String>()
        // Each locale gets its own table: a space with locales en-US and de-DE yields
        // TABLE_NAME$en-US and TABLE_NAME$de-DE, and the backticks allow characters such as the
        // hyphen in the name.
        for (locale in spaceHelper.locales) {
            val insert: StringBuilder = StringBuilder()
            insert.append("CREATE TABLE `")
            insert.append(TABLE_NAME)
            // The backslash escapes Kotlin string templating, so a literal dollar sign separates
            // the table name from the locale.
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

    override fun fromCursor(cursor: Cursor): CardMini {
        val model: CardMini = CardMini()
        setContentType(model, "cardMini")
        // Indexes 0 to 2 hold remote_id, created_at and updated_at, so entryTitle, headline and
        // copy sit at 3, 4 and 5 when the row lists columns in table order; reordering the create
        // statement means changing these indexes.
        model.entryTitle = cursor.getString(3) ?: ""
        model.headline = cursor.getString(4)
        model.copy = cursor.getString(5)
        return model
    }

    /**
     * Returns false for an unknown name and leaves the resource unchanged; a value of the wrong
     * type fails its cast, and so does a null entryTitle, because its cast is to non-null String.
     */
    override fun setField(resource: CardMini, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String
            "image" -> resource.image = value as Asset?
            "headline" -> resource.headline = value as String?
            "copy" -> resource.copy = value as String?
            "marketingCopy" -> resource.marketingCopy = value as MarketingCopy?
            "cta" -> resource.cta = value as Cta?
            "cspBeforeAndAfter" -> resource.cspBeforeAndAfter = value as List<SubCollectionBlog>?
            "swipeCardCollection" -> resource.swipeCardCollection = value as SubCollectionSwipeCard?
            "headlineMarketingCopy" -> resource.headlineMarketingCopy = value as MarketingCopy?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return TABLE_NAME
    }
}
