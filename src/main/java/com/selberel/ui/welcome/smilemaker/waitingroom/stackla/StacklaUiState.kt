/*
 * Keeps the raw posts and header copy private and exposes them converted for display, with the
 * header's rich text as the title and each post wrapped in a StacklaPostUiState.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.stackla

import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.stackla.StacklaPost
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toRichTextInfo

data class StacklaUiState(
    private val posts: List<StacklaPost> = emptyList(),
    private val stacklaHeader: MarketingCopy? = null
) {
    val title: TextInfo.RichTextString? = stacklaHeader?.richText?.toRichTextInfo()
    val items = posts.map {
        StacklaPostUiState(it)
    }
}
