/*
 * Holds one inflated payment history row and passes it a display item through data binding.
 */
package com.selberel.ui.profile.payments.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selberel.databinding.PaymentHistoryTemplateBinding

class PaymentHistoryViewHolder(private val binding: PaymentHistoryTemplateBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(paymentHistory: PaymentHistoryUiState.PaymentHistoryItem) {
        binding.item = paymentHistory
        // Applies the binding right away rather than on the next frame, so a recycled row never
        // shows the previous item.
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup): PaymentHistoryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = PaymentHistoryTemplateBinding.inflate(inflater, parent, false)
            return PaymentHistoryViewHolder(binding)
        }
    }

}
