/*
 * Defines the events the support screen emits, which is only opening a chosen blog post.
 */
package com.selberel.ui.support

import com.selberel.data.model.contentful.support.BlogPost

sealed class SupportEvent {
    /**
     * Opens the specific blog item
     * @param blogPost identifies which blog post should be opened
     */
    data class OnBlogItemClick(val blogPost: BlogPost) : SupportEvent()
}
