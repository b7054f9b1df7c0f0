/*
 * Holds a legal profile tab entry for Contentful Vault: two titles and a list of legal documents.
 */
package com.selberel.data.model.contentful.profile

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.LegalDocument

/**
 * Titles default to empty strings, so an entry built by the model helper's no-argument call starts
 * with "" until fromCursor overwrites them.
 */
open class ScreenProfileTabLegal(

        entryTitle: String = "",
        title: String = "",
        legalDocuments: List<LegalDocument>? = null

) : Resource() {

    // Nullable so the model helper can store null values coming from the database
    @JvmField
    var entryTitle: String? = entryTitle
    @JvmField
    var title: String? = title
    @JvmField
    var legalDocuments: List<LegalDocument>? = legalDocuments

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val TITLE = "title"
            const val LEGAL_DOCUMENTS = "legalDocuments"
        }
    }
}
