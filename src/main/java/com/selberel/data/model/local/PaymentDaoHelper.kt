/*
 * Maps a payment API response into a local Payment row, stores it through PaymentDao and exposes
 * the stored payment as a Flow. Writers pass a response to insertPayment, which converts it and
 * then inserts it. Readers observe getPayment, which passes on whatever the DAO emits.
 */
package com.selberel.data.model.local

import com.selberel.data.api.model.responses.GetPaymentApiResponse
import kotlinx.coroutines.flow.Flow

/**
 * Helper class, to provide the Payment from Database
 */

class PaymentDaoHelper(private val paymentDao: PaymentDao) {

    fun getPayment(): Flow<Payment?> {
        return paymentDao.getPayment()
    }

    /**
     * Mapping runs before the insert, so the DAO only ever receives a Payment whose string fields
     * are non-null.
     */
    suspend fun insertPayment(paymentApiResponse: GetPaymentApiResponse) {
        val payment = mapPayment(paymentApiResponse)
        paymentDao.insert(payment)
    }

    /**
     * Every nullable string becomes an empty string, while counts, flags and updateVersion are
     * copied unchanged. The two amount fields fill in for each other. With amountPaid "" and
     * paidAmount "120", both become "120". If both are null, both end as "".
     */
    private fun mapPayment(paymentApiResponse: GetPaymentApiResponse): Payment =
        Payment(
            // One summary row: the reply's id is the HFD id text
            id = 0,
            hfd_id = paymentApiResponse.id ?: "",
            productCategory = paymentApiResponse.productCategory ?: "",
            productKindName = paymentApiResponse.productKindName ?: "",
            orderPlaced = paymentApiResponse.orderPlaced ?: "",
            description = paymentApiResponse.description ?: "",
            // An empty amount falls back to the other amount field
            amountPaid = paymentApiResponse.amountPaid?.takeIf { it.isNotEmpty() } ?: paymentApiResponse.paidAmount
                ?: "",
            paymentMethodType = paymentApiResponse.paymentMethod?.methodType ?: "",
            paymentMethodSecureIdentifier = paymentApiResponse.paymentMethod?.secureIdentifier ?: "",
            initialAmt = paymentApiResponse.initialAmt ?: "",
            recurringAmount = paymentApiResponse.recurringAmount ?: "",
            totalAmount = paymentApiResponse.totalAmount ?: "",
            totalInstallments = paymentApiResponse.totalInstallments,
            currentInstallment = paymentApiResponse.currentInstallment,
            dateNextCharge = paymentApiResponse.dateNextCharge ?: "",
            amountPastDue = paymentApiResponse.amountPastDue ?: "",
            hasAmountPastDue = paymentApiResponse.hasAmountPastDue,
            paidAmount = paymentApiResponse.paidAmount?.takeIf { it.isNotEmpty() } ?: paymentApiResponse.amountPaid
                ?: "",
            progressPercentage = paymentApiResponse.progressPercentage,
            sourceDisplay = paymentApiResponse.sourceDisplay ?: "",
            currencyId = paymentApiResponse.currencyId ?: "",
            remainingAmount = paymentApiResponse.remainingAmount ?: "",
            url = paymentApiResponse.url ?: "",
            paymentUrl = paymentApiResponse.paymentUrl ?: "",
            isError = paymentApiResponse.isError,
            statusCode = paymentApiResponse.statusCode,
            updateVersion = paymentApiResponse.updateVersion
        )
}
