/*
 * Holds a dashboard banner entry with an image asset, a headline and a url string, filled by its
 * Vault model helper; Fields lists the ids that helper matches.
 */
package com.selberel.data.model.contentful.home

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class BannerDashboard(
    var entryTitle: String? = null,
    var image: Asset? = null,
    var headline: String? = null,
    var url: String? = null
) : Resource() {

    class Fields : BaseFields() {
        companion object {

            const val ENTRY_TITLE = "entryTitle"
            const val IMAGE = "image"
            const val HEADLINE = "headline"
            const val URL = "url"
        }
    }
}
