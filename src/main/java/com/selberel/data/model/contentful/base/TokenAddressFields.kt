/*
 * Names the two TokenAddress field ids that its ModelHelper matches by name.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `TokenAddress$Fields` : BaseFields() {
  companion object {
    const val ENTRY_TITLE : String = "entryTitle"
    const val FULL_ADDRESS : String = "fullAddress"
  }
}
