/*
 * Maps the swipeCard content type onto SwipeCard objects and onto one SQLite table per locale. The
 * field list declares one text field and four links, but only the text field gets a column in the
 * created tables. So fromCursor restores just the title, while setField assigns every field by id,
 * the linked ones included.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

/**
 * Model helper for content type 'swipeCard'.
 */
class `SwipeCard$$ModelHelper` : ModelHelper<SwipeCard>() {


    /**
     * Each field's id and name both come from SwipeCard$Fields. The text field gets a SQLite type,
     * while the ASSET and ENTRY links get only a link type.
     */
    private val fields = ArrayList<FieldMeta>().apply {
        add(FieldMeta.builder().setId(`SwipeCard$Fields`.ENTRY_TITLE).setName(`SwipeCard$Fields`.ENTRY_TITLE)
                .setSqliteType("TEXT").build())
        add(FieldMeta.builder().setId(`SwipeCard$Fields`.IMAGE).setName(`SwipeCard$Fields`.IMAGE)
                .setLinkType("ASSET").build())
        add(FieldMeta.builder().setId(`SwipeCard$Fields`.COPY).setName(`SwipeCard$Fields`.COPY)
                .setLinkType("ENTRY").build())
        add(FieldMeta.builder().setId(`SwipeCard$Fields`.CTA).setName(`SwipeCard$Fields`.CTA)
                .setLinkType("ENTRY").build())
        add(FieldMeta.builder().setId(`SwipeCard$Fields`.URL).setName(`SwipeCard$Fields`.URL)
                .setLinkType("ENTRY").build())
    }

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getTableName(): String {
        return "entry_c3dpcgvdyxjk"
    }



    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements = ArrayList<String>()
        for (locale in spaceHelper.getLocales()) {
            // Each locale gets its own table, named by joining the table name and the locale with
            // a dollar sign, so locale en-US gives a name ending in $en-US. With no locales the
            // list is empty. The entryTitle column name here must stay equal to
            // SwipeCard$Fields.ENTRY_TITLE.
            statements.add("CREATE TABLE `entry_c3dpcgvdyxjk$$locale` " +
                    "(`remote_id` STRING NOT NULL UNIQUE, " +
                    "`created_at` STRING NOT NULL, `updated_at` STRING, " +
                    "`entryTitle` TEXT);")
        }
        return statements
    }
    override fun fromCursor(cursor: Cursor): SwipeCard {
        val instance = SwipeCard()
        setContentType(instance, "swipeCard")
        // Index 3 is the fourth column of the created table, coming after remote_id, created_at
        // and updated_at.
        instance.entryTitle = cursor.getString(3) ?: ""
        return instance
    }



    override fun setField(instance: SwipeCard, fieldId: String, value: Any?): Boolean {
        if (`SwipeCard$Fields`.ENTRY_TITLE == fieldId) {
            instance.entryTitle = value as String
            return true
        }
        if (`SwipeCard$Fields`.IMAGE == fieldId) {
            instance.image = value as Asset?
            return true
        }
        if (`SwipeCard$Fields`.COPY == fieldId) {
            instance.copy = value as MarketingCopy?
            return true
        }
        if (`SwipeCard$Fields`.CTA == fieldId) {
            instance.cta = value as Cta?
            return true
        }
        if (`SwipeCard$Fields`.URL == fieldId) {
            instance.url = value as Url?
            return true
        }
        // Any id that matches none of the five constants returns false and leaves the instance
        // unchanged.
        return false
    }



}
