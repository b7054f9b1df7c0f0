/*
 * Holds a content entry with an entry title, a sub-collection title, an optional image asset and
 * an optional list of cards. The titles are non-null and default to empty strings. The Fields
 * constants are the names that the model helper matches in setField.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionContent(
        @JvmField var entryTitle: String = "",
        @JvmField var subCollectionTitle: String = "",
        @JvmField var subCollectionImage: Asset? = null,
        @JvmField var subCollectionContent: MutableList<Card>? = null) : Resource() {

    class Fields : BaseFields(){
        companion object {
            const val ENTRY_TITLE: String = "entryTitle"
            const val SUB_COLLECTION_TITLE: String  = "subCollectionTitle"
            const val SUB_COLLECTION_IMAGE: String  = "subCollectionImage"
            const val SUB_COLLECTION_CONTENT: String  ="subCollectionContent"
        }
    }
}
