/*
 * Builds the display state for the full-pay payment screen from profile tab content, treatment
 * cards, payment data and case data. The constructor takes nullable private inputs, and
 * construction turns them into the public miniCard and paymentCard. The init block picks a
 * treatment card from the case, and buildPaymentCard combines it with tab labels and payment
 * values. Every value is computed once, so each copy runs the selection again. Missing inputs give
 * empty strings rather than failures.
 */
package com.selberel.ui.profile.payments.fullpay

import com.selberel.data.model.contentful.ContentfulLocaleEnum
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.local.Cases
import com.selberel.data.model.local.Payment
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.ui.support.alignerguide.TreatmentType
import com.selberel.utils.DateUtils
import com.selberel.utils.copyInfo
import com.selberel.utils.orFalse
import com.selberel.utils.providers.TextInfo

/**
 * Only toolbar and the derived properties are public, so callers see finished view values and
 * never the raw inputs.
 */
data class FullPayUiState(
    private val profileTab: ScreenProfileTab? = null,
    private val nightTimeCard: CardMini? = null,
    private val traditionalCard: CardMini? = null,
    private val paymentInfo: Payment? = null,
    private val caseInfo: Cases? = null,
    private val errorMessage: String? = null,
    private val locale: String = ContentfulLocaleEnum.DEFAULT.localeKey,

    val toolbar: ToolbarUiState? = null
) {
    /**
     * The text fields default to empty so a partly filled card still renders, and showTreatment is
     * true only when a treatment card was chosen.
     */
    data class PaymentCard(
        val showTreatment: Boolean = false,
        val treatmentName: String = "",
        val treatmentImageUrl: String? = null,
        val orderPlacedLabel: String = "",
        val orderPlacedValue: String = "",
        val descriptionLabel: String = "",
        val descriptionValue: String = "",
        val amountPaidLabel: String = "",
        val amountPaidValue: String = "",
        val paymentMethodLabel: String = "",
        val paymentMethodValue: String = ""
    )

    data class MiniCard(
        val message: TextInfo = TextInfo.EMPTY,
        val buttonLabel: String = ""
    )

    val isLoading: Boolean = false
    /**
     * This runs as a property initializer, before init, so buildMiniCard must depend only on its
     * argument and not on paymentCard.
     */
    val miniCard = buildMiniCard(profileTab?.miniCard)
    val showMiniCard = false
    val paymentCard: PaymentCard

    init {
        // MCC prescriptions get no treatment card; otherwise the card follows the aligner type.
        var treatmentCard = when {
            // The checks run in order, so an MCC case with nighttime aligners still gets no card.
            caseInfo == null -> null
            caseInfo.prescriptionMcc.orFalse() -> null
            caseInfo.prescriptionAlignerType == TreatmentType.NIGHTTIME.type -> nightTimeCard
            else -> traditionalCard
        }

        paymentCard = buildPaymentCard(profileTab, treatmentCard, paymentInfo, locale)
    }

    private fun buildPaymentCard(
        profileTab: ScreenProfileTab?,
        treatmentCardMini: CardMini?,
        paymentInfo: Payment?,
        locale: String
    ): PaymentCard {
        // Each label is an empty string when the tab or its microcopy lookup is null. The order
        // date is parsed from an ISO string and then formatted for locale.
        return PaymentCard(
            showTreatment = treatmentCardMini != null,
            treatmentName = treatmentCardMini?.headline.orEmpty(),
            treatmentImageUrl = treatmentCardMini?.image?.url(),
            orderPlacedLabel = profileTab?.getMicroCopyById("2o7TNRpBwh3GTiyvis2J58") ?: "",
            orderPlacedValue = DateUtils.getDateLocale(
                locale,
                DateUtils.isoStringToDate(paymentInfo?.orderPlaced)
            ),
            descriptionLabel = profileTab?.getMicroCopyById("ONVdj8zhLCGeWrLI7cVpQ") ?: "",
            descriptionValue = paymentInfo?.description ?: "",
            amountPaidLabel = profileTab?.getMicroCopyById("3eZIkYOvnleBwXv6OHh9LB") ?: "",
            amountPaidValue = paymentInfo?.amountPaid ?: "",
            paymentMethodLabel = profileTab?.getMicroCopyById("5TZqTlhYgy9vlM5KswJSVR") ?: "",
            paymentMethodValue = paymentInfo?.sourceDisplay ?: ""
        )
    }

    private fun buildMiniCard(cardMini: CardMini?): MiniCard {
        return MiniCard(
            message = cardMini.copyInfo,
            buttonLabel = cardMini?.cta?.ctaText.orEmpty()
        )
    }
}
