/*
 * A Contentful Vault resource holding an entryTitle, empty by default, and a list of ViewBasic
 * entries; Fields names the keys its model helper matches in setField.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionView(
    @JvmField var entryTitle: String = "",
    @JvmField var views: List<ViewBasic>? = null
): Resource() {

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val VIEWS = "views"
        }
    }
}
