/*
 * Tells Vault how to store and rebuild SubCollectionBannerDashboard. The init block lists three
 * field descriptors, and getCreateStatements makes one table per locale holding only the two text
 * fields. fromCursor reads those columns back, while setField assigns any field by name, including
 * the linked list that has no column.
 */
package com.selberel.data.model.contentful.home

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

/**
 * Model helper for type subCollectionBannerDashboard.
 */
class `SubCollectionBannerDashboard$$ModelHelper` : ModelHelper<SubCollectionBannerDashboard>() {

  /**
   * Filled once in init and returned as is by getFields; its ids must match the strings tested in
   * setField.
   */
  private val fields = mutableListOf<FieldMeta>()

  init {

    fields.add(
        FieldMeta.builder()
            .setId("entryTitle")
            .setName("entryTitle")
            .setSqliteType("TEXT")
            .build()
    )

    fields.add(
        FieldMeta.builder()
            .setId("subCollectionTitle")
            .setName("subCollectionTitle")
            .setSqliteType("TEXT")
            .build()
    )

    // Array fields get no SQL type, so no column appears for them in the CREATE statement.
    fields.add(
        FieldMeta.builder()
            .setId("subCollectionContent")
            .setName("subCollectionContent")
            .setArrayType("com.selberel.data.model.contentful.home.BannerDashboard")
            .build()
    )
  }

  override fun getFields(): List<FieldMeta> {
    return fields
  }

  override fun getTableName(): String {
    return "entry_c3viq29sbgvjdglvbkjhbm5lckrhc2hib2fyza"
  }

  override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
    val statements = mutableListOf<String>()

    // With locales "en-US" and "de" this yields two tables, the base name suffixed with $en-US and
    // $de; no locales gives an empty list.
    spaceHelper.getLocales().forEach { locale ->
      statements.add(
          "CREATE TABLE `entry_c3viq29sbgvjdglvbkjhbm5lckrhc2hib2fyza\$" + locale + "` (" +
              "`remote_id` STRING NOT NULL UNIQUE, " +
              "`created_at` STRING NOT NULL, " +
              "`updated_at` STRING, " +
              "`entryTitle` TEXT, " +
              "`subCollectionTitle` TEXT" +
              ");"
      )
    }
    return statements
  }

  override fun fromCursor(cursor: Cursor): SubCollectionBannerDashboard {
    val value = SubCollectionBannerDashboard()
    setContentType(value, "subCollectionBannerDashboard")
    // Indexes 3 and 4 follow the column order of the CREATE statement, after remote_id, created_at
    // and updated_at at 0 to 2; subCollectionContent stays null here.
    value.entryTitle = cursor.getString(3)
    value.subCollectionTitle = cursor.getString(4)
    return value
  }

  override fun setField(
      resource: SubCollectionBannerDashboard,
      fieldName: String,
      value: Any?
  ): Boolean {
    if ("entryTitle" == fieldName) {
      resource.entryTitle = value as String?
      return true
    }
    if ("subCollectionTitle" == fieldName) {
      resource.subCollectionTitle = value as String?
      return true
    }
    if ("subCollectionContent" == fieldName) {
      resource.subCollectionContent = value as MutableList<BannerDashboard>?
      return true
    }
    return false
  }

}
