/*
 * Lists the FancyBullet field ids as constants, each equal to the id registered in
 * `FancyBullet$$ModelHelper`.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `FancyBullet$Fields` : BaseFields() {

    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val MEDIA = "media"
        const val HEADLINE = "headline"
        const val COPY = "copy"
    }
}
