/*
 * Builds the display state for a scan-options card from one CardMini content entry. The headline
 * and marketing copy become rich text, and each swipe card becomes a
 * WaitingRoomScanOptionsItemUiState whose button closure sends that card's URL to the book-visit
 * or order-kit callback. All values are computed once, when the object is constructed.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.utils.providers.TextInfo.RichTextString
import com.selberel.utils.providers.toRichTextInfo

data class WaitingRoomScanOptionsCardUiState(
    private val waitingRoomScanOptions: CardMini,
    val onBookVisitClicked: (url: String) -> Unit,
    val onOrderKitClicked: (url: String) -> Unit
) {
    /**
     * A missing headline entry yields null through the safe-call chain before toRichTextInfo runs.
     */
    val headline: RichTextString? =
        waitingRoomScanOptions.headlineMarketingCopy?.richText.toRichTextInfo()

    val marketingCopy: RichTextString? =
        waitingRoomScanOptions.marketingCopy?.richText.toRichTextInfo()

    /**
     * This is null when either collection level is missing, and an empty list when the inner list
     * is empty.
     */
    val optionsCards: List<WaitingRoomScanOptionsItemUiState>? =
        waitingRoomScanOptions.swipeCardCollection?.swipeCardCollection?.map {
            // Each click closure captures its own card, and when that card has no url the click
            // does nothing.
            WaitingRoomScanOptionsItemUiState(
                imageSrc = it.image?.url(),
                entryTitle = it.entryTitle,
                copy = it.copy.toRichTextInfo(),
                cta = it.cta?.ctaText,
                url = it.url?.url,
                stagingUrl = it.url?.stagingUrl,
                // The card with this Contentful id books a visit; every other card orders a kit
                onButtonClicked = if (it.remoteId() == "1GYTr9yjNnVMxB9F4tjA5U") {
                    { it.url?.url?.let(onBookVisitClicked) ?: Unit }
                } else {
                    { it.url?.url?.let(onOrderKitClicked) ?: Unit }
                }
            )
        }
}
