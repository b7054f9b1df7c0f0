/*
 * A Contentful Vault resource with an entryTitle that defaults to an empty string and a list of
 * TabItem entries; Fields names the keys its model helper matches.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionTabBar(
    @JvmField var entryTitle: String? = "",
    @JvmField var tabItems: List<TabItem>? = null
) : Resource(){

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val TAB_ITEMS = "tabItems"
        }
    }

}
