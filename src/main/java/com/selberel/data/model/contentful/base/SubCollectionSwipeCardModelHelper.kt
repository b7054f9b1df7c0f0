/*
 * Describes SubCollectionSwipeCard to the Contentful Vault storage layer. init registers three
 * FieldMeta entries, getCreateStatements builds one SQLite table per locale, fromCursor turns a
 * row back into an object and setField applies a value by key. entryTitle is the only field given
 * a SQLite type and a column. swipeCardCollection is declared as an array of SwipeCard and
 * conjunction as an ENTRY link, so fromCursor does not read them and they are assigned only
 * through setField.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionSwipeCard$$ModelHelper` : ModelHelper<SubCollectionSwipeCard>() {

    private val fields: MutableList<FieldMeta> = mutableListOf()

    override fun getFields(): List<FieldMeta> {
        return fields
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
        val statements: MutableList<String> = mutableListOf()
        // one table per locale
        for (localeCode in spaceHelper.locales) {
            // Each locale gets its own table, named getTableName() plus "$" plus the locale code,
            // with the columns remote_id, created_at, updated_at and entryTitle in that order.
            statements.add("CREATE TABLE `" + getTableName() + "$" + localeCode + "` (`" +
                    "remote_id` STRING NOT NULL UNIQUE, `" +
                    "created_at` STRING NOT NULL, `" +
                    "updated_at` STRING, `" +
                    SubCollectionSwipeCard.Fields.ENTRY_TITLE + "` TEXT);")
        }
        return statements
    }

    override fun fromCursor(cursor: Cursor): SubCollectionSwipeCard {
        val resource = SubCollectionSwipeCard()
        setContentType(resource, "subCollectionSwipeCard")
        // Column index 3 is entryTitle under the column order above, so changing that order means
        // changing this index.
        resource.entryTitle = cursor.getString(3)
        return resource
    }

    override fun setField(resource: SubCollectionSwipeCard, field: String, value: Any?): Boolean {
        // Yields true when the key matched and the value was assigned, false otherwise; the
        // String? and MicroCopy? casts throw if the value has another type.
        when {
            SubCollectionSwipeCard.Fields.ENTRY_TITLE == field -> resource.entryTitle = value as String?
            SubCollectionSwipeCard.Fields.SWIPE_CARD_COLLECTION == field -> @Suppress("UNCHECKED_CAST") resource.swipeCardCollection = value as MutableList<SwipeCard>?
            SubCollectionSwipeCard.Fields.CONJUNCTION == field -> resource.conjunction = value as MicroCopy?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_c3viq29sbgvjdglvbln3axblq2fyza"
    }

    init {
        fields.add(FieldMeta.builder().setId(SubCollectionSwipeCard.Fields.ENTRY_TITLE).setName(SubCollectionSwipeCard.Fields.ENTRY_TITLE).setSqliteType("TEXT").build())
        fields.add(FieldMeta.builder().setId(SubCollectionSwipeCard.Fields.SWIPE_CARD_COLLECTION).setName(SubCollectionSwipeCard.Fields.SWIPE_CARD_COLLECTION).setArrayType(SwipeCard::class.java.name).build())
        // setLinkType("ENTRY") marks conjunction as a link to another entry rather than a value
        // stored in a column.
        fields.add(FieldMeta.builder().setId(SubCollectionSwipeCard.Fields.CONJUNCTION).setName(SubCollectionSwipeCard.Fields.CONJUNCTION).setLinkType("ENTRY").build())
    }
}
