/*
 * Stores and rebuilds TokenAddress entries for Contentful Vault. Both fields become TEXT columns
 * in a table per locale, fromCursor reads them back by column position, and setField assigns them
 * by name, turning nulls into empty strings.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `TokenAddress$$ModelHelper` : ModelHelper<TokenAddress>() {
  private val fields = ArrayList<FieldMeta>()

  init {
    fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
    fields.add(FieldMeta.builder().setId("fullAddress").setName("fullAddress").setSqliteType("TEXT").build())
  }

  override fun getTableName(): String {
    return "entry_dg9rzw5bzgryzxnz"
  }

  override fun getFields(): List<FieldMeta> {
    return fields
  }

  override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
    val queries = ArrayList<String>()
    for (locale in spaceHelper.locales) {
      // The column order fixes the indexes that fromCursor uses: remote_id 0, created_at 1,
      // updated_at 2, entryTitle 3, fullAddress 4.
      queries.add("CREATE TABLE `${getTableName()}$$locale` (`remote_id` STRING NOT NULL UNIQUE, " + "`created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `fullAddress` TEXT" + ");")
    }
    return queries
  }

  override fun fromCursor(cursor: Cursor): TokenAddress {
    val resource = TokenAddress()
    setContentType(resource, "tokenAddress")
    // A NULL column becomes an empty string, which keeps the field non-null.
    resource.entryTitle = cursor.getString(3) ?: ""
    resource.fullAddress = cursor.getString(4) ?: ""
    return resource
  }

  /**
   * Returns false for any other field name, and a non-String value makes the cast throw.
   */
  override fun setField(resource: TokenAddress, fieldName: String, value: Any?): Boolean {
    when {
      "entryTitle" == fieldName -> resource.entryTitle = (value as String?) ?: ""
      "fullAddress" == fieldName -> resource.fullAddress = (value as String?) ?: ""
      else -> return false
    }
    return true
  }
}
