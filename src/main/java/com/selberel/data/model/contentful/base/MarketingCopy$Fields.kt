/*
 * Field ids for marketing copy, used by the model helper's metadata and setField matching.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `MarketingCopy$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val RICH_TEXT = "richText"
    }
}
