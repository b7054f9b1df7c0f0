/*
 * Converts a payment history response into PaymentHistory rows and saves them through
 * PaymentHistoryDao. It also passes the table's Flow through to readers.
 */
package com.selberel.data.model.local

import com.selberel.data.api.model.responses.GetPaymentHistoryResponse
import kotlinx.coroutines.flow.Flow

class PaymentHistoryDaoHelper(private val paymentHistoryDao: PaymentHistoryDao) {
    fun getPaymentHistory(): Flow<List<PaymentHistory>?> {
        return paymentHistoryDao.getPaymentHistory()
    }

    suspend fun insertPaymentHistory(paymentHistoryApiResponse: GetPaymentHistoryResponse) {
        val payment = mapPayment(paymentHistoryApiResponse)
        // A null chargeList maps to null, so nothing is inserted. An empty list still reaches the
        // DAO. Each charge keeps its date, label and amount unchanged.
        payment?.let {
            paymentHistoryDao.insert(payment)
        }
    }

    private fun mapPayment(paymentHistoryApiResponse: GetPaymentHistoryResponse): List<PaymentHistory>? =
        paymentHistoryApiResponse.chargeList?.map {
            PaymentHistory(
                dateCharge = it.dateCharge,
                label = it.label,
                amount = it.amount
            )
        }

}
