/*
 * Holds what the support screen shows: the fetched support tab, a chat error alert and the locale.
 * It also builds two carousels from the tab's first two SupportContent entries. Each carousel item
 * gets a lambda that passes its own post to onBlogItemClick.
 */
package com.selberel.ui.support

import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.data.model.contentful.support.ScreenSupportTab
import com.selberel.utils.carousel.CarouselItemUiState
import com.selberel.utils.carousel.CarouselSliderUiState

data class SupportUiState(
    private val onBlogItemClick: (BlogPost) -> Unit,
    val supportTab: ScreenSupportTab? = null,
    val chatErrorAlert: ViewAlert? = null,
    val locale: String? = null
) {
    /**
     * This is computed once at construction from entry 0, so copy() rebuilds it, and it is left
     * out of equals. It is null when the tab, its content list or entry 0 is missing. A null title
     * becomes "" and missing blogContent gives no items.
     */
    val blogSlider1: CarouselSliderUiState? = supportTab?.SupportContent?.getOrNull(0)?.let { content ->
        CarouselSliderUiState(
            title = content.subCollectionTitle.orEmpty(),
            items = content.blogContent.orEmpty().map { blogPost ->
                CarouselItemUiState(blogPost.featuredImage?.url(), blogPost.headline) {
                    onBlogItemClick(blogPost)
                }
            },
        )
    }

    /**
     * This works the same way but uses entry 1, so a tab with a single content entry leaves this
     * null.
     */
    val blogSlider2: CarouselSliderUiState? = supportTab?.SupportContent?.getOrNull(1)?.let { content ->
        CarouselSliderUiState(
            title = content.subCollectionTitle.orEmpty(),
            items = content.blogContent.orEmpty().map { blogPost ->
                CarouselItemUiState(blogPost.featuredImage?.url(), blogPost.headline) {
                    onBlogItemClick(blogPost)
                }
            },
        )
    }
}
