/*
 * Holds a dashboard card entry: plain text for entry title, headline and body copy, plus links to
 * a Cta, a media asset and a Url entry. Its Vault helper fills it, and Fields holds the ids that
 * helper matches.
 */
package com.selberel.data.model.contentful.home

import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.Url

open class CardDashboard(
    var entryTitle: String? = null,
    var headline: String? = null,
    var cta: Cta? = null,
    var media: Asset? = null,
    var link: Url? = null,
    var bodyCopy: String? = null
) : Resource() {

    class Fields : BaseFields() {
        companion object {

            const val ENTRY_TITLE = "entryTitle"
            const val HEADLINE = "headline"
            const val CTA = "cta"
            const val MEDIA = "media"
            const val LINK = "link"
            const val BODY_COPY = "bodyCopy"
        }
    }
}
