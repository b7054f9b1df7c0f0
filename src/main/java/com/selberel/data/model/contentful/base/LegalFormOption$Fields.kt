/*
 * Field ids for form options, used by the model helper's metadata and setField matching.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `LegalFormOption$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val LEGAL_CLAUSE = "legalClause"
    }
}
