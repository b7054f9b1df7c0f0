/*
 * Stores and rebuilds TokenLink entries for Contentful Vault. Each of the three string fields gets
 * a TEXT column in a table per locale, fromCursor reads the columns back by position, and setField
 * assigns them by name.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `TokenLink$$ModelHelper` : ModelHelper<TokenLink>() {
  private val fields = ArrayList<FieldMeta>()

  init {
    fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
    fields.add(FieldMeta.builder().setId("url").setName("url").setSqliteType("TEXT").build())
    fields.add(FieldMeta.builder().setId("textToDisplay").setName("textToDisplay").setSqliteType("TEXT").build())
  }

  override fun getTableName(): String {
    return "entry_dg9rzw5maw5r"
  }

  override fun getFields(): List<FieldMeta> {
    return fields
  }

  override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
    val queries = ArrayList<String>()
    for (locale in spaceHelper.locales) {
      // After remote_id, created_at and updated_at, the column positions are entryTitle 3, url 4
      // and textToDisplay 5, and fromCursor depends on this order.
      queries.add("CREATE TABLE `${getTableName()}$$locale` (`remote_id` STRING NOT NULL UNIQUE, " + "`created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `url` TEXT, `textToDisplay` TEXT" + ");")
    }
    return queries
  }

  override fun fromCursor(cursor: Cursor): TokenLink {
    val resource = TokenLink()
    // The content type tokenLink is set before the three columns are copied, and any NULL column
    // becomes an empty string.
    setContentType(resource, "tokenLink")
    resource.entryTitle = cursor.getString(3) ?: ""
    resource.url = cursor.getString(4) ?: ""
    resource.textToDisplay = cursor.getString(5) ?: ""
    return resource
  }

  /**
   * Returns false for names other than the three fields, and a null value is stored as an empty
   * string.
   */
  override fun setField(resource: TokenLink, fieldName: String, value: Any?): Boolean {
    when {
      "entryTitle" == fieldName -> resource.entryTitle = (value as String?) ?: ""
      "url" == fieldName -> resource.url = (value as String?) ?: ""
      "textToDisplay" == fieldName -> resource.textToDisplay = (value as String?) ?: ""
      else -> return false
    }
    return true
  }
}
