/*
 * Holds one Contentful Vault entry of the screenDashboardCspWaitingRoom content type, which
 * gathers other entries into one screen: a progress bar that is a CardDashboardCspCreation, four
 * CardMini cards, a SectionYotpo section and disclaimer copy. Only entryTitle is plain text; every
 * other field is a nullable link that stays null until the model helper sets it by the matching
 * Fields name.
 */
package com.selberel.data.model.contentful.smilemaker

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.MarketingCopy

open class ScreenDashboardCspWaitingRoom constructor(
    @JvmField
    var entryTitle: String? = null,
    /** Field type: Link */
    @JvmField
    var progressBar: CardDashboardCspCreation? = null,
    /** Field type: Link */
    @JvmField
    var beforeAfter: CardMini? = null,
    /** Field type: Link */
    @JvmField
    var blogPosts: CardMini? = null,
    /** Field type: Link */
    @JvmField
    var buyNowCard: CardMini? = null,
    /** Field type: Link */
    @JvmField
    var reviews: CardMini? = null,
    /** Field type: Link */
    @JvmField
    var yotpoSection: SectionYotpo? = null,
    /** Field type: Link */
    @JvmField
    var disclaimers: MarketingCopy? = null
) : Resource() {

    /** Names of fields that are part of this Content Type */
    object Fields : BaseFields() {
        /**
         * setField in the model helper matches on these strings, so each one must equal its
         * field's id in the entry data.
         */
        const val ENTRY_TITLE = "entryTitle"
        const val PROGRESS_BAR = "progressBar"
        const val BEFORE_AFTER = "beforeAfter"
        const val BLOG_POSTS = "blogPosts"
        const val BUY_NOW_CARD = "buyNowCard"
        const val REVIEWS = "reviews"
        const val YOTPO_SECTION = "yotpoSection"
        const val DISCLAIMERS = "disclaimers"
    }
}
