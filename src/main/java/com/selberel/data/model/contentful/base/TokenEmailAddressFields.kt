/*
 * Names the three TokenEmailAddress field ids, the same strings its ModelHelper gives FieldMeta
 * and matches in setField.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `TokenEmailAddress$Fields` : BaseFields() {
  companion object {
    const val ENTRY_TITLE : String = "entryTitle"
    const val EMAIL_ADDRESS_DISPLAY : String = "emailAddressDisplay"
    const val EMAIL_ADDRESS_CONFIGURATION : String = "emailAddressConfiguration"
  }
}
