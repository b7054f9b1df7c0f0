/*
 * Maps TreatmentDetails to SQLite for the Vault library. Only entryTitle has a SQLite type; title
 * is declared as an entry link and details as an array of MicroCopy. Because of this, the
 * per-locale table has a single data column and fromCursor restores only entryTitle. The title and
 * details fields reach an item only through setField.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `TreatmentDetails$$ModelHelper` : ModelHelper<TreatmentDetails>() {

    private val fieldList: MutableList<FieldMeta> = ArrayList()

    init {
        fieldList.add(FieldMeta.builder()
                .setId("entryTitle")
                .setName("entryTitle")
                .setSqliteType("TEXT")
                .build())

        // Declared with a link type and no SQLite type, so no column is created for it.
        fieldList.add(FieldMeta.builder()
                .setId("title")
                .setName("title")
                .setLinkType("ENTRY")
                .build())

        fieldList.add(FieldMeta.builder()
                .setId("details")
                .setName("details")
                .setArrayType("com.selberel.data.model.contentful.base.MicroCopy")
                .build())

    }

    override fun getFields() = fieldList

    override fun getCreateStatements(spaceHelper: SpaceHelper): MutableList<String> {
        val list = ArrayList<String>()

        for (locale in spaceHelper.locales) {
            // Only entryTitle becomes a column after remote_id, created_at and updated_at; title
            // and details are absent from the table.
            list.add("CREATE TABLE `entry_dhjlyxrtzw50rgv0ywlscw$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT);")
        }

        return list
    }

    override fun fromCursor(cursor: Cursor): TreatmentDetails {
        val item = TreatmentDetails()

        setContentType(item, "treatmentDetails")
        // title and details keep their null defaults here because the row has no columns for them.
        item.entryTitle = cursor.getString(3) ?: ""

        return item
    }

    /**
     * entryTitle must be a non-null String. title and details accept null, and any other name
     * returns false.
     */
    override fun setField(resource: TreatmentDetails, name: String, value: Any?): Boolean {
        when (name) {
            "entryTitle" -> resource.entryTitle = value as String
            "title" -> resource.title = value as FancyBullet?
            "details" -> resource.details = value as List<MicroCopy>?
            else -> return false
        }

        return true
    }

    override fun getTableName() = "entry_dhjlyxrtzw50rgv0ywlscw"

}
