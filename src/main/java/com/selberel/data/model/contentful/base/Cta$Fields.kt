/*
 * Holds the ctaText field id as a constant equal to the helper's registration.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `Cta$Fields` : BaseFields() {

    companion object {
        const val CTA_TEXT = "ctaText"
    }
}
