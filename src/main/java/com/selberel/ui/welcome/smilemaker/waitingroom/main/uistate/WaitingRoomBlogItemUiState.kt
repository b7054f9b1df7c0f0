/*
 * Holds one blog entry's title, image and article data; the blog section state builds one per
 * sub-collection.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogInfo
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo

data class WaitingRoomBlogItemUiState(
    val title: TextInfo,
    val image: ImageInfo,
    val blogInfo: BlogInfo
)
