/*
 * Turns raw payment records into display rows for the payment history screen, newest charge first,
 * with each charge date formatted for the content locale. The rows are derived when the state is
 * built, so each copy with a new list or locale yields fresh rows.
 */
package com.selberel.ui.profile.payments.history

import com.selberel.data.model.contentful.ContentfulLocaleEnum
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.local.PaymentHistory
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.utils.DateUtils

data class PaymentHistoryUiState(
    private val profileTab: ScreenProfileTab? = null,
    private val listPaymentHistory: List<PaymentHistory>? = null,
    private val locale: String = ContentfulLocaleEnum.DEFAULT.localeKey,
    val toolbar: ToolbarUiState? = null
) {
    data class PaymentHistoryItem(
        val dateCharge: String = "",
        val label: String = "",
        val amount: String = "",
        val status: Boolean = false
    )

    /**
     * Sorting uses the raw date string before it is formatted, and a null or empty list gives no
     * rows.
     */
    val payments = listPaymentHistory?.sortedByDescending { it.dateCharge }?.map {
        mapPaymentHistoryToUiPaymentHistoryItem(it)
    }.orEmpty()

    private fun mapPaymentHistoryToUiPaymentHistoryItem(paymentHistory: PaymentHistory): PaymentHistoryItem {
        return PaymentHistoryItem(
            dateCharge = getDateCharge(paymentHistory),
            label = paymentHistory.label,
            amount = paymentHistory.amount
        )
    }

    fun getDateCharge(paymentHistory: PaymentHistory) : String {
        return DateUtils.getDateLocale(locale, DateUtils.isoStringToDate(paymentHistory.dateCharge))
    }
}
