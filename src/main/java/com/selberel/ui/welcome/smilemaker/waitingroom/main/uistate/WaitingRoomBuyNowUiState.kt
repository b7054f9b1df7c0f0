/*
 * Chooses the buy-now card's title, body and button text from two content cards, based on the
 * progress value. When progress is the uploading or processing value, all three come from the
 * ready-to-buy card. Any other value takes all three from the complete-buy card.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.mtp.MTPState
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class WaitingRoomBuyNowUiState(
    private val progress: Int = MTPState.UPLOADING_DATA.value,
    private val waitingRoomReadyToBuy: CardMini? = null,
    private val waitingRoomCompleteBuy: CardMini? = null,
    private val waitingRoomErrorServer: CardMini? = null,
    private val waitingRoomNoInternetConnection: CardMini? = null
) {
    /**
     * The default progress is the uploading value, so an instance built with no arguments shows
     * the ready-to-buy copy.
     */
    private val isReadyToBuy = progress == MTPState.UPLOADING_DATA.value || progress == MTPState.PROCESSING_DATA.value

    val title: TextInfo.FixedString = if (isReadyToBuy) {
        waitingRoomReadyToBuy?.headline.toTextInfo()
    } else {
        waitingRoomCompleteBuy?.headline.toTextInfo()
    }

    val bodyText: TextInfo.RichTextString = if (isReadyToBuy) {
        waitingRoomReadyToBuy?.marketingCopy?.richText.toRichTextInfo()
    } else {
        waitingRoomCompleteBuy?.marketingCopy?.richText.toRichTextInfo()
    }

    /**
     * Unlike title and body, this value stays nullable. It is null when the chosen card, or its
     * cta, is missing.
     */
    val textButton = if (isReadyToBuy) {
        waitingRoomReadyToBuy?.cta?.ctaText
    } else {
        waitingRoomCompleteBuy?.cta?.ctaText
    }
}
