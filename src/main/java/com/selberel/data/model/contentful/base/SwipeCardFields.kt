/*
 * Names the swipeCard fields; the helper uses each constant as both field id and name, and as the
 * match key in setField.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

/**
 * Field constant class for Swipe Card content type.
 */
class `SwipeCard$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val IMAGE = "image"
        const val COPY = "copy"
        const val CTA = "cta"
        const val URL = "url"
    }
}
