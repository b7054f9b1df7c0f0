/*
 * Field-name keys that BlogPost$$ModelHelper uses as field ids and names, and matches against in
 * setField.
 */
package com.selberel.data.model.contentful.support

import com.contentful.vault.BaseFields

class `BlogPost$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val SLUG = "slug"
        const val HEADLINE = "headline"
        const val FEATURED_IMAGE = "featuredImage"
        const val BLOG_CONTENT = "blogContent"
    }
}
