/*
 * Builds an immutable display state for a payment-plan screen by merging copy text looked up by ID
 * on a profile tab with the user's payment figures and a locale. Every derived value is computed
 * once as the object is constructed, so new inputs need a new instance, for example through the
 * data class copy. Missing tabs, payments or copy never produce nulls: text falls back to empty
 * strings and numbers to zero.
 */
package com.selberel.ui.profile.payments.smilepay

import com.selberel.data.model.contentful.ContentfulLocaleEnum
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.local.Payment
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.utils.DateUtils
import com.selberel.utils.copyInfo
import com.selberel.utils.orFalse
import com.selberel.utils.orZero
import com.selberel.utils.providers.TextInfo

data class SmilePayScreen(
    val mockPastDue: Boolean = false,
    private val defaults: Map<String, String> = mapOf(),
    private val profileTab: ScreenProfileTab? = null,
    private val paymentInfo: Payment? = null,
    private val locale: String = ContentfulLocaleEnum.DEFAULT.localeKey,
    private val errorMessage: String? = null,
    val toolbar: ToolbarUiState? = null
) {
    /**
     * Starts false and can be changed only from inside this class.
     */
    var isLoading: Boolean = false
        private set

    /**
     * The mock flag forces the past-due state even with no payment data; otherwise a null payment
     * or null flag reads as false.
     */
    val isPastDue: Boolean = mockPastDue || paymentInfo?.hasAmountPastDue.orFalse()

    /**
     * A null error message becomes an empty string.
     */
    val pastDueErrorBanner: String = errorMessage ?: ""

    /**
     * These initializers run in declaration order during construction, each builder receiving the
     * constructor values as explicit arguments.
     */
    val paymentCard: PaymentCard = buildPaymentCard(profileTab, paymentInfo)

    val paymentDetails: PaymentDetails = buildPaymentDetails(profileTab, paymentInfo, locale)

    val primaryPaymentMethod: PrimaryPaymentMethod = buildPrimaryPaymentMethod(profileTab, paymentInfo)

    /**
     * The mini card is always built, with empty text when absent, so this flag is what decides
     * whether it is shown.
     */
    val showMiniCard: Boolean = profileTab?.miniCard != null
    val miniCard: MiniCard = buildMiniCard(profileTab?.miniCard)

    /**
     * A missing payment or progress value gives a progress of 0; each label is an empty string
     * when the tab or that copy ID is missing.
     */
    private fun buildPaymentCard(profileTab: ScreenProfileTab?, paymentInfo: Payment?) = PaymentCard(
        paymentProgress = paymentInfo?.progressPercentage?.toInt().orZero(),
        paidToDateLabel = profileTab?.getMicroCopyById("2B02Jy3Vi7nZTa8XtqVtSo") ?: "",
        paidToDateValue = paymentInfo?.paidAmount ?: "",
        remainingBalanceLabel = profileTab?.getMicroCopyById("5doCl2coEqu18jcxT8cHBt") ?: "",
        remainingBalanceValue = paymentInfo?.remainingAmount ?: "",
        buttonLabel = profileTab?.getMicroCopyById("28wRHG3HD7yCbmJsMoQdQZ") ?: ""
    )

    data class PaymentCard(
        val paymentProgress: Int = 0,
        val paidToDateLabel: String = "",
        val paidToDateValue: String = "",
        val remainingBalanceLabel: String = "",
        val remainingBalanceValue: String = "",
        val buttonLabel: String = ""
    )

    /**
     * The installment text is built from fixed wording, so 3 of 12 payments gives "3 of 12" and a
     * missing payment gives "0 of 0".
     */
    private fun buildPaymentDetails(profileTab: ScreenProfileTab?, paymentInfo: Payment?, locale: String) = PaymentDetails(
        title = profileTab?.getMicroCopyById("1LsugUm2OLTera5Zm1JkYd") ?: "",
        totalAmountDueLabel = profileTab?.getMicroCopyById("7xPnqCnkz7JWwdjimb69qQ") ?: "",
        totalAmountDueValue = paymentInfo?.totalAmount ?: "",
        completedPaymentsLabel = profileTab?.getMicroCopyById("7kW8BinPLLftuNb2HwxFmc") ?: "",
        completedPaymentsValue = "${paymentInfo?.currentInstallment.orZero()} of ${paymentInfo?.totalInstallments.orZero()}",
        nextPaymentDateLabel = profileTab?.getMicroCopyById("7BF90jgB3VrD0JHrjocCp1") ?: "",
        nextPaymentDateValue = getNextPaymentDateValue(locale, paymentInfo?.dateNextCharge),
        nextPaymentAmountLabel = profileTab?.getMicroCopyById("4EtIpCSo9NVEX5EBlDrGtz") ?: "",
        nextPaymentAmountValue = paymentInfo?.recurringAmount ?: "",
        // Falls back to the bundled default copy when the profile tab has none
        amountPastDueLabel = profileTab?.getMicroCopyById("7PX0JTctHw7MrSShzfO2V") ?: defaults["7PX0JTctHw7MrSShzfO2V"] ?: "",
        amountPastDueValue = paymentInfo?.amountPastDue ?: ""
    )

    data class PaymentDetails(
        val title: String = "",
        val totalAmountDueLabel: String = "",
        val totalAmountDueValue: String = "",
        val completedPaymentsLabel: String = "",
        val completedPaymentsValue: String = "",
        val nextPaymentDateLabel: String = "",
        val nextPaymentDateValue: String = "",
        val nextPaymentAmountLabel: String = "",
        val nextPaymentAmountValue: String = "",
        val amountPastDueLabel: String = "",
        val amountPastDueValue: String = ""
    )

    private fun buildPrimaryPaymentMethod(profileTab: ScreenProfileTab?, paymentInfo: Payment?) = PrimaryPaymentMethod(
        title = profileTab?.getMicroCopyById("7Bn8hCqeaDLGCMSMIdGT8h") ?: "",
        visaCardEnding = paymentInfo?.sourceDisplay ?: ""
    )

    data class PrimaryPaymentMethod(
        val title: String = "",
        val visaCardEnding: String = ""
    )

    data class MiniCard(
        val message: TextInfo = TextInfo.EMPTY,
        val buttonLabel: String = ""
    )

    /**
     * Parses the ISO date string, then formats the result for the given locale key.
     */
    private fun getNextPaymentDateValue(locale: String, date: String?) =
        DateUtils.getDateLocale(locale, DateUtils.isoStringToDate(date))

    /**
     * The button label is empty when the card or its call to action is null.
     */
    private fun buildMiniCard(cardMini: CardMini?): MiniCard {
        return MiniCard(
            message = cardMini.copyInfo,
            buttonLabel = cardMini?.cta?.ctaText ?: ""
        )
    }
}
