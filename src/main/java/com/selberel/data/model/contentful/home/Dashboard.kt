/*
 * Holds the home dashboard entry: a featured CardDashboard tile, a nullable flag for the progress
 * tile, a list of SubCollectionBlog entries and a product banner. Unlike the other models here the
 * class is not open, and its Vault helper fills the fields.
 */
package com.selberel.data.model.contentful.home

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.support.SubCollectionBlog

class Dashboard(
    var entryTitle: String? = null,
    var dashboardTile: CardDashboard? = null,
    var showProgressTile: Boolean? = null,
    var content: List<SubCollectionBlog>? = null,
    var productBanner: SubCollectionBannerDashboard? = null
) : Resource() {

    class Fields : BaseFields() {
        companion object {

            const val ENTRY_TITLE = "entryTitle"
            const val DASHBOARD_TILE = "dashboardTile"
            const val SHOW_PROGRESS_TILE = "showProgressTile"
            const val CONTENT = "content"
            const val PRODUCT_BANNER = "productBanner"
        }
    }
}
