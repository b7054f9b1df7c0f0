/*
 * Builds the kit-only waiting-room card from a CardMini content entry: a headline, marketing rich
 * text, and one item state per swipe card, whose button passes that card's url to
 * onOrderKitClicked.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.utils.providers.toRichTextInfo

data class WaitingRoomKitOnlyCardUiState(
    private val waitingRoomScanOptions: CardMini,
    val onOrderKitClicked: (String) -> Unit,
) {
    /**
     * These values are computed once when the object is built, so changed content needs a new
     * instance.
     */
    val headline = waitingRoomScanOptions.headlineMarketingCopy?.richText.toRichTextInfo()
    val marketingCopy = waitingRoomScanOptions.marketingCopy?.richText.toRichTextInfo()
    /**
     * Null, not empty, when either collection level is null; a card without a url gets a button
     * that does nothing, and stagingUrl is only stored.
     */
    val optionsCards = waitingRoomScanOptions.swipeCardCollection?.swipeCardCollection?.map { card ->
        WaitingRoomKitOnlyItemUiState(
            imageSrc = card.image?.url(),
            entryTitle = card.entryTitle,
            copy = card.copy.toRichTextInfo(),
            cta = card.cta?.ctaText,
            url = card.url?.url,
            stagingUrl = card.url?.stagingUrl,
            onButtonClicked = { card.url?.url?.let { onOrderKitClicked(it) } }
        )
    }
}
