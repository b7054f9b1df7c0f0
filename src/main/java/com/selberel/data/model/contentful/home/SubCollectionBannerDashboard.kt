/*
 * Holds a Vault content entry with two text titles and a linked list of BannerDashboard entries;
 * Fields names the keys that its ModelHelper matches in setField.
 */
package com.selberel.data.model.contentful.home

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

class SubCollectionBannerDashboard(
    @JvmField var entryTitle: String? = null,
    @JvmField var subCollectionTitle: String? = null,
    @JvmField var subCollectionContent: List<BannerDashboard>? = null
) : Resource() {

  object Fields : BaseFields() {
    const val ENTRY_TITLE = "entryTitle"
    const val SUB_COLLECTION_TITLE = "subCollectionTitle"
    const val SUB_COLLECTION_CONTENT = "subCollectionContent"
  }
}
