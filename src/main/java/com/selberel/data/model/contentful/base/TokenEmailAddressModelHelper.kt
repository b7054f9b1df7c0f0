/*
 * Stores and rebuilds TokenEmailAddress entries for Contentful Vault. Each of the three string
 * fields becomes a TEXT column in a table per locale. fromCursor reads the columns back by
 * position, and setField assigns them by name, with nulls turned into empty strings.
 */
package com.selberel.data.model.contentful.base

import android.database.Cursor
import com.contentful.vault.FieldMeta
import com.contentful.vault.ModelHelper
import com.contentful.vault.SpaceHelper

class `TokenEmailAddress$$ModelHelper` : ModelHelper<TokenEmailAddress>() {
  private val fields = ArrayList<FieldMeta>()

  init {
    fields.add(FieldMeta.builder().setId("entryTitle").setName("entryTitle").setSqliteType("TEXT").build())
    fields.add(FieldMeta.builder().setId("emailAddressDisplay").setName("emailAddressDisplay").setSqliteType("TEXT").build())
    fields.add(FieldMeta.builder().setId("emailAddressConfiguration").setName("emailAddressConfiguration").setSqliteType("TEXT").build())
  }

  override fun getTableName(): String {
    return "entry_zw1hawxbzgryzxnz"
  }

  override fun getFields(): List<FieldMeta> {
    return fields
  }

  override fun getCreateStatements(spaceHelper: SpaceHelper): List<String> {
    val queries = ArrayList<String>()
    for (locale in spaceHelper.locales) {
      // Because the three base columns come first, entryTitle is at index 3, emailAddressDisplay
      // at 4 and emailAddressConfiguration at 5, which are the positions fromCursor reads. Adding
      // or reordering a column means changing both places.
      queries.add("CREATE TABLE `${getTableName()}$$locale` (`remote_id` STRING NOT NULL UNIQUE, " + "`created_at` STRING NOT NULL, `updated_at` STRING, `entryTitle` TEXT, `emailAddressDisplay` TEXT, `emailAddressConfiguration` TEXT" + ");")
    }
    return queries
  }

  override fun fromCursor(cursor: Cursor): TokenEmailAddress {
    val resource = TokenEmailAddress()
    // The content type set here is emailAddress, not the class name.
    setContentType(resource, "emailAddress")
    // A NULL column reads back as an empty string.
    resource.entryTitle = cursor.getString(3) ?: ""
    resource.emailAddressDisplay = cursor.getString(4) ?: ""
    resource.emailAddressConfiguration = cursor.getString(5) ?: ""
    return resource
  }

  /**
   * Returns false for an unknown field name and true otherwise. A null value is stored as an empty
   * string, and a non-String value makes the cast throw.
   */
  override fun setField(resource: TokenEmailAddress, fieldName: String, value: Any?): Boolean {
    when {
      "entryTitle" == fieldName -> resource.entryTitle = (value as String?) ?: ""
      "emailAddressDisplay" == fieldName -> resource.emailAddressDisplay = (value as String?) ?: ""
      "emailAddressConfiguration" == fieldName -> resource.emailAddressConfiguration = (value as String?) ?: ""
      else -> return false
    }
    return true
  }
}
