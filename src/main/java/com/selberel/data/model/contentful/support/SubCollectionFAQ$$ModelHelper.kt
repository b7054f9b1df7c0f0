/*
 * Tells the Contentful Vault library how to store SubCollectionFAQ in SQLite. The field list
 * describes each field, getCreateStatements builds one table per locale, and fromCursor rebuilds
 * an entry from a row of such a table. setField assigns any field by name. Only the two titles
 * have columns. faQ is declared as an array of FAQ, has no column and is never read from the
 * cursor, so only setField fills it.
 */
package com.selberel.data.model.contentful.support

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

@SuppressWarnings("unchecked")
class `SubCollectionFAQ$$ModelHelper` : ModelHelper<SubCollectionFAQ>() {

    /**
     * Built once per helper instance in init. getFields returns this same mutable list, not a
     * copy.
     */
    private val fieldList = mutableListOf<FieldMeta>()

    init {
        fieldList.add(FieldMeta.builder().setId(`SubCollectionFAQ$Fields`.ENTRY_TITLE).setName(`SubCollectionFAQ$Fields`.ENTRY_TITLE).setSqliteType("TEXT").build())
        fieldList.add(FieldMeta.builder().setId(`SubCollectionFAQ$Fields`.COLLECTION_TITLE).setName(`SubCollectionFAQ$Fields`.COLLECTION_TITLE).setSqliteType("TEXT").build())
        // Declared with an array type instead of a SQLite type, which is why the create statement
        // has no faQ column.
        fieldList.add(FieldMeta.builder().setId(`SubCollectionFAQ$Fields`.FA_Q).setName(`SubCollectionFAQ$Fields`.FA_Q).setArrayType("com.selberel.data.model.contentful.support.FAQ").build())
    }

    override fun getFields(): MutableList<FieldMeta> {
        return fieldList
    }

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val result = mutableListOf<String>()
        // one table per locale of the space
        for (locale in spaceHelper.getLocales()) {
            // Each locale is appended after a dollar sign to the name from getTableName. Column
            // order matters: fromCursor reads entryTitle at index 3 and collectionTitle at 4,
            // right after the three fixed columns.
            result.add("CREATE TABLE `entry_y29sbgvjdglvbg$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `collectionTitle` TEXT);")
        }
        return result
    }

    override fun fromCursor(cursor: Cursor): SubCollectionFAQ {
        val faq = SubCollectionFAQ()
        // The content type is set from this literal and is not read from the row.
        setContentType(faq, "collection")
        // Indexes 0 to 2 are remote_id, created_at and updated_at, so the cursor must keep the
        // table's column order.
        faq.entryTitle = cursor.getString(3)
        faq.collectionTitle = cursor.getString(4)
        return faq
    }

    /**
     * Returns true when name matches a known field and false for any other name, including null. A
     * matched name with a null resource throws from !!. A value of another type throws
     * ClassCastException, except that the list cast checks only that value is a List, not its
     * elements.
     */
    override fun setField(resource: SubCollectionFAQ?, name: String?, value: Any?): Boolean {
        when (name) {
            `SubCollectionFAQ$Fields`.ENTRY_TITLE -> resource!!.entryTitle = value as String?
            `SubCollectionFAQ$Fields`.COLLECTION_TITLE -> resource!!.collectionTitle = value as String?
            `SubCollectionFAQ$Fields`.FA_Q -> resource!!.faQ = value as List<FAQ>?
            else -> return false
        }
        return true
    }

    override fun getTableName(): String {
        return "entry_y29sbgvjdglvbg"
    }
}
