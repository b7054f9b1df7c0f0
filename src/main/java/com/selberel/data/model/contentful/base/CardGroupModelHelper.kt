/*
 * Tells Contentful Vault how to store the cardGroup content type. Only entryTitle is plain text.
 * Header, cta and cardPriceDisplay are entry links, and cardContent is an array typed by the
 * MarketingCopy class name. So the per-locale tables hold just the bookkeeping columns and
 * entryTitle, and every other value reaches a CardGroup through setField.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `CardGroup$$ModelHelper` : ModelHelper<CardGroup>() {

    private val fields = mutableListOf<FieldMeta>()

    init {
        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId("header").setName("header").setLinkType("ENTRY").build())
        // The array type is a plain class-name string, so renaming or moving MarketingCopy will
        // not update it automatically.
        fields.add(FieldMeta.builder().setId("cardContent").setName("cardContent").setArrayType("com.selberel.data.model.contentful.base.MarketingCopy").build())
        fields.add(FieldMeta.builder().setId("cta").setName("cta").setLinkType("ENTRY").build())
        fields.add(FieldMeta.builder().setId("cardPriceDisplay").setName("cardPriceDisplay").setLinkType("ENTRY").build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getTableName() = "entry_y2fyzedyb3vw"

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statementList = mutableListOf<String>()
        for (localeCode in spaceHelper.locales) {
            statementList.add(
                    "CREATE TABLE `${getTableName()}$$localeCode` " + "(" +
                        "`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, " +
                        "`entryTitle` TEXT" +
                        ");"
            )
        }
        return statementList
    }

    /**
     * Reads only entryTitle at index 3, after remote_id, created_at and updated_at. The linked
     * fields and the list stay null here.
     */
    override fun fromCursor(cursor: Cursor): CardGroup {
        val resource = CardGroup()
        setContentType(resource, "cardGroup")
        resource.entryTitle = cursor.getString(3) ?: ""
        return resource
    }

    @Suppress("UNCHECKED_CAST")
    override fun setField(resource: CardGroup, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String
            "header" -> resource.header = value as MarketingCopy?
            "cardContent" -> resource.cardContent = value as List<MarketingCopy>?
            "cta" -> resource.cta = value as Cta?
            "cardPriceDisplay" -> resource.cardPriceDisplay = value as TokenPricing?
            else -> return false
        }
        return true
    }

}
