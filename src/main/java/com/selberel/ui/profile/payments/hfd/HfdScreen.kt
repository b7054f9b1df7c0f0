/*
 * Turns two optional content cards and an optional payment record into display-ready strings for a
 * screen, with every missing value becoming an empty string. The public properties are computed
 * once, during construction, from the private constructor values.
 */
package com.selberel.ui.profile.payments.hfd

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.local.Payment
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.utils.copyInfo
import com.selberel.utils.providers.TextInfo

data class HfdScreen(
    private val contentScreen: CardMini? = null,
    private val makePaymentContentScreen: CardMini? = null,
    private val profileTab: ScreenProfileTab? = null,
    private val paymentInfo: Payment? = null,
    val toolbar: ToolbarUiState? = null
) {
    data class MiniCard(
        val information1: String = "",
        val aplicationIdText: TextInfo = TextInfo.EMPTY,
        val buttonHFD: String = "",
        val information2: String = "",
        val buttonMakePayment: String = ""
    )
    /**
     * Headline and CTA text come from the first card, while the second headline and the
     * make-payment button text come from the second card; a null card leaves its fields empty.
     */
    val contentScreenMiniCard = buildMiniCard(contentScreen, makePaymentContentScreen)

    private fun buildMiniCard(
        cardMini: CardMini?,
        makePaymentContentScreen: CardMini?
    ): MiniCard = MiniCard(
        information1 = cardMini?.headline.orEmpty(),
        aplicationIdText = cardMini.copyInfo,
        buttonHFD = cardMini?.cta?.ctaText.orEmpty(),
        information2 = makePaymentContentScreen?.headline.orEmpty(),
        buttonMakePayment = makePaymentContentScreen?.cta?.ctaText.orEmpty()
    )

    data class PaymentDetails(
        val id: String = "",
        val url: String = "",
        val paymentUrl: String = ""
    )
    val paymentDetails = buildPaymentDetails(paymentInfo)
    /**
     * True only when paymentInfo is non-null and its paymentUrl is non-empty, so a null payment
     * hides the button.
     */
    val showMakePaymentButton = !paymentInfo?.paymentUrl.isNullOrEmpty()

    private fun buildPaymentDetails(
        paymentInfo: Payment?
    ): PaymentDetails = PaymentDetails(
        id = paymentInfo?.hfd_id.orEmpty(),
        url = paymentInfo?.url.orEmpty(),
        paymentUrl = paymentInfo?.paymentUrl.orEmpty()
    )
}
