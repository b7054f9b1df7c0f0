/*
 * Builds display state for the waiting-room marketing section from one CardMini content entry. The
 * constructor copies out the headline and converts the rich-text copy and icon URL. It also maps
 * the before-and-after entries to list items, and passes the navigation callback through
 * unchanged.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo

data class WaitingRoomMarketingSectionUiState(
    private val waitingRoomMarketing: CardMini,
    val onNavigateToViewMoreResults: () -> Unit,
) {
    val title = waitingRoomMarketing.headline
    val marketingCopy: TextInfo.RichTextString = waitingRoomMarketing.marketingCopy?.richText.toRichTextInfo()
    val icon: ImageInfo.UrlImage = waitingRoomMarketing.image?.url().toImageInfo()
    /**
     * Null when cspBeforeAndAfter is null; otherwise each entry yields one item, even when that
     * entry has no image and the item gets a null source.
     */
    val listImage = waitingRoomMarketing.cspBeforeAndAfter?.map { blogs ->
        WaitingRoomMarketingItemUiState(blogs.subCollectionImage?.url())
    }
}
