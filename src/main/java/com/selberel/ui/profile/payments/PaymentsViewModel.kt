/*
 * Exposes the payment repository's current-payment and payment-history streams to the UI as
 * LiveData, and starts the repository loads that fill them. The launched jobs only start the work;
 * the results reach the screen through paymentData and paymentHistoryData.
 */
package com.selberel.ui.profile.payments

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.repository.PaymentRepository
import com.selberel.ui.shared.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class PaymentsViewModel(
    private val paymentRepository: PaymentRepository,
    analyticsManager: AnalyticsManager,
    storageManager: StorageManager
) : BaseViewModel(paymentRepository, analyticsManager, storageManager) {

    val paymentData = paymentRepository.paymentRepositoryData.asLiveData()
    val paymentHistoryData = paymentRepository.paymentHistoryRepositoryData.asLiveData()

    /**
     * Current payment info is requested as soon as the ViewModel is created, while history waits
     * until getPaymentHistory is called.
     */
    init {
        updatePaymentInfo()
    }

    /**
     * Returns the launched Job, and the load is cancelled if the ViewModel is cleared first.
     */
    fun updatePaymentInfo() = viewModelScope.launch {
        paymentRepository.getPayment()
    }

    fun getPaymentHistory() = viewModelScope.launch {
        paymentRepository.getPaymentHistory()
    }
}
