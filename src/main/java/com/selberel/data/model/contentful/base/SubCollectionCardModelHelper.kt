/*
 * Maps SubCollectionCard onto Contentful Vault's SQLite storage. The three text fields get TEXT
 * columns in a table per locale. The image is an asset link and the content is an array of Card,
 * so neither has a column, and they are only set through setField. fromCursor therefore returns a
 * card whose image and content are still null. The registered fields, the table columns and the
 * cursor indexes must stay consistent whenever a field is added or moved.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.Asset
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `SubCollectionCard$$ModelHelper` : ModelHelper<SubCollectionCard>() {
    /**
     * Assigned and filled in init, then returned by getFields.
     */
    private val fields: MutableList<FieldMeta?>

    init {
        fields = ArrayList<FieldMeta?>()
        fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
        fields.add(
            FieldMeta.builder().setId("subCollectionTitle")
                .setName("subCollectionTitle").setSqliteType("TEXT").build()
        )
        fields.add(
            FieldMeta.builder().setId("subCollectionBody")
                .setName("subCollectionBody").setSqliteType("TEXT").build()
        )
        // An ASSET link, not an entry link, and with no SQLite column.
        fields.add(
            FieldMeta.builder().setId("subCollectionImage")
                .setName("subCollectionImage").setLinkType("ASSET").build()
        )
        fields.add(
            FieldMeta.builder().setId("subCollectionContent")
                .setName("subCollectionContent").setArrayType("com.selberel.data.model.contentful.base.Card")
                .build()
        )
    }

    override fun getFields(): MutableList<FieldMeta?> {
        return fields
    }

    override fun getCreateStatements(space: SpaceHelper): MutableList<String?> {
        val statements: MutableList<String?> = ArrayList<String?>()
        // For each locale, concatenates prefix, "$" and the locale into the table name; a single
        // locale "en-US" gives one statement for prefix$en-US.
        for (locale in space.getLocales()) {
            statements.add(
                "CREATE TABLE `entry_c3viq29sbgvjdglvbknhcmq" + "$" + locale +
                    "` (`remote_id` STRING NOT NULL UNIQUE, " +
                    "`created_at` STRING NOT NULL, " +
                    "`updated_at` STRING, " +
                    "`entryTitle` TEXT, " +
                    "`subCollectionTitle` TEXT, " +
                    "`subCollectionBody` TEXT" +
                    ");"
            )
        }
        return statements
    }

    /**
     * Rebuilds only the text fields; the image and content stay null.
     */
    override fun fromCursor(cursor: Cursor): SubCollectionCard {
        val resource: SubCollectionCard = SubCollectionCard()
        setContentType(resource, "subCollectionCard")
        // Columns 3 to 5 come after remote_id, created_at and updated_at in the CREATE TABLE
        // order.
        cursor.getString(3)?.let { resource.entryTitle = it }
        cursor.getString(4)?.let { resource.subCollectionTitle = it }
        cursor.getString(5)?.let { resource.subCollectionBody = it }
        return resource
    }

    /**
     * fieldName is nullable; a null id matches no branch and returns false.
     */
    override fun setField(resource: SubCollectionCard, fieldName: String?, value: Any?): Boolean {
        if ("entryTitle" == fieldName) {
            resource.entryTitle = value as String
        } else if ("subCollectionTitle" == fieldName) {
            resource.subCollectionTitle = value as String
        } else if ("subCollectionBody" == fieldName) {
            resource.subCollectionBody = value as String
        } else if ("subCollectionImage" == fieldName) {
            // Accepts null for a missing image; a non-Asset value throws ClassCastException.
            resource.subCollectionImage = value as Asset?
        } else if ("subCollectionContent" == fieldName) {
            // An unchecked cast, so the element types of the list are not verified.
            resource.subCollectionContent = value as MutableList<Card>?
        } else {
            return false
        }
        return true
    }

    /**
     * Must match the prefix that getCreateStatements joins with each locale.
     */
    override fun getTableName(): String? {
        return "entry_c3viq29sbgvjdglvbknhcmq"
    }
}
