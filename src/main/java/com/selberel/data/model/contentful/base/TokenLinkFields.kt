/*
 * Names the three TokenLink field ids matched by its ModelHelper's FieldMeta list and by setField.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `TokenLink$Fields` : BaseFields() {
  companion object {
    const val ENTRY_TITLE : String = "entryTitle"
    const val URL : String = "url"
    const val TEXT_TO_DISPLAY : String = "textToDisplay"
  }
}
