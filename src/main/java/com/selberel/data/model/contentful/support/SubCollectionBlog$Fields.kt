/*
 * Field-name keys for SubCollectionBlog. BLOG_CONTENT has the same value as
 * BlogPost$Fields.BLOG_CONTENT, but here it names a list of posts, not text.
 */
package com.selberel.data.model.contentful.support

import com.contentful.vault.BaseFields

class `SubCollectionBlog$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val SUB_COLLECTION_TITLE = "subCollectionTitle"
        const val SUB_COLLECTION_IMAGE = "subCollectionImage"
        const val BLOG_CONTENT = "blogContent"
    }
}
