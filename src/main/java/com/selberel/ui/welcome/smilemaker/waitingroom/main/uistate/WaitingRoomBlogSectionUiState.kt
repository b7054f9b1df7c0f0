/*
 * Turns one CardMini entry into the waiting-room blog section: a title, rich marketing copy and a
 * list of post items. Every field is computed once, when the object is built, so new content needs
 * a new instance. The click callback is only stored here, and the caller passes it the BlogInfo of
 * the tapped post.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogArticle
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogInfo
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class WaitingRoomBlogSectionUiState(
    private val waitingRoomBlog: CardMini,
    val onItemClick: (blogInfo: BlogInfo) -> Unit
) {
    val title: TextInfo = waitingRoomBlog.entryTitle.toTextInfo()
    val marketingCopy: TextInfo.RichTextString = waitingRoomBlog.marketingCopy?.richText.toRichTextInfo()
    /**
     * If cspBeforeAndAfter is null, the section simply has no posts. Otherwise each entry becomes
     * one item, and its BlogInfo lists that entry's articles in their original order.
     */
    val posts: List<WaitingRoomBlogItemUiState> = waitingRoomBlog.cspBeforeAndAfter?.map {
        WaitingRoomBlogItemUiState(
            title = it.subCollectionTitle.toTextInfo(),
            image = it.subCollectionImage?.url().toImageInfo(),
            blogInfo = BlogInfo(
                articles = it.blogContent?.map { blog ->
                    BlogArticle(
                        image = blog.featuredImage?.url().toImageInfo(),
                        content = blog.blogContent.toRichTextInfo()
                    )
                } ?: emptyList()
            )
        )
    } ?: emptyList()
}
