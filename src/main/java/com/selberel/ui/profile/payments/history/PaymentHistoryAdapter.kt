/*
 * Shows payment history rows in a list, using the diff callback so that only changed items are
 * rebound when a new list is submitted.
 */
package com.selberel.ui.profile.payments.history

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

class PaymentHistoryAdapter : ListAdapter<PaymentHistoryUiState.PaymentHistoryItem, PaymentHistoryViewHolder>(PaymentHistoryItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder {
        return PaymentHistoryViewHolder.from(parent)
    }

    /**
     * Each holder is filled from the item at its current position in the submitted list.
     */
    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
