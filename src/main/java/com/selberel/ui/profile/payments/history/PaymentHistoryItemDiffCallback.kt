/*
 * Tells the payment history list which rows changed: a row is the same entry when it has the same
 * charge date, the key the stored payment history uses, and its content is unchanged when every
 * field is equal.
 */
package com.selberel.ui.profile.payments.history

import androidx.recyclerview.widget.DiffUtil

class PaymentHistoryItemDiffCallback : DiffUtil.ItemCallback<PaymentHistoryUiState.PaymentHistoryItem>() {

    override fun areItemsTheSame(
        oldItem: PaymentHistoryUiState.PaymentHistoryItem,
        newItem: PaymentHistoryUiState.PaymentHistoryItem
    ): Boolean = oldItem.dateCharge == newItem.dateCharge

    override fun areContentsTheSame(
        oldItem: PaymentHistoryUiState.PaymentHistoryItem,
        newItem: PaymentHistoryUiState.PaymentHistoryItem
    ): Boolean = oldItem == newItem
}
