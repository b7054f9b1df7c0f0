/*
 * Field ids the model helper uses for FieldMeta and to match setField calls.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `LegalClause$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val BODY_COPY = "bodyCopy"
    }
}
