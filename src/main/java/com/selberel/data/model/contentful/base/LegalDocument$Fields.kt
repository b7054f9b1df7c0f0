/*
 * Field ids for legal documents, shared by the model helper's field metadata and setField
 * matching; each equals its SQL column name.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `LegalDocument$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val TITLE = "title"
        const val HEADER = "header"
        const val BODY_COPY = "bodyCopy"
        const val LAST_MODIFIED_DATE = "lastModifiedDate"
    }
}
