/*
 * Holds one Contentful Vault entry of the cardDashboardCspCreation content type: a plain entry
 * title plus links to headline, body and disclaimer copy, a media asset, microcopy and a call to
 * action. Every field is nullable and starts empty, and the model helper fills each one by
 * matching the Fields constants.
 */
package com.selberel.data.model.contentful.smilemaker

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.MicroCopy

open class CardDashboardCspCreation constructor(
    @JvmField
    var entryTitle: String? = null,
    /** Field type: Link */
    @JvmField
    var headline: MarketingCopy? = null,
    /** Field type: Link */
    @JvmField
    var body: MarketingCopy? = null,
    /** Field type: Link to an asset */
    @JvmField
    var media: Asset? = null,
    /** Field type: Link */
    @JvmField
    var microcopy: MicroCopy? = null,
    /** Field type: Link */
    @JvmField
    var cta: Cta? = null,
    /** Field type: Link */
    @JvmField
    var disclaimer: MarketingCopy? = null
) : Resource() {

    /** Names of fields that are part of this Content Type */
    object Fields : BaseFields() {
        /**
         * Each string is the field id that setField in the model helper compares against, so it
         * must stay equal to the id the entry data uses for that field.
         */
        const val ENTRY_TITLE = "entryTitle"
        const val HEADLINE = "headline"
        const val BODY = "body"
        const val MEDIA = "media"
        const val MICROCOPY = "microcopy"
        const val CTA = "cta"
        const val DISCLAIMER = "disclaimer"
    }
}
