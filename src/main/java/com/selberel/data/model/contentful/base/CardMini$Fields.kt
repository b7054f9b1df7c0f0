/*
 * Names each CardMini field as a constant whose value equals the id registered for it in
 * `CardMini$$ModelHelper`, so code can refer to a field without repeating its string literal.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `CardMini$Fields` : BaseFields() {

    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val IMAGE = "image"
        const val HEADLINE = "headline"
        const val COPY = "copy"
        const val MARKETING_COPY = "marketingCopy"
        const val CTA = "cta"
        const val CSP_BEFORE_AND_AFTER = "cspBeforeAndAfter"
        const val SWIPE_CARD_COLLECTION = "swipeCardCollection"
        const val HEADLINE_MARKETING_COPY = "headlineMarketingCopy"
    }
}
