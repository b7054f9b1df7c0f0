/*
 * Keeps payment details and payment history in sync between the remote service and the local
 * database. Each fetch function passes makeApiCall one lambda that calls the remote data source
 * and another that writes the result through the matching DAO helper. The fetch functions return
 * nothing, so callers read results from the two exposed flows. The silentLoading flag and a
 * ServiceCalledEnum tag are forwarded with each call.
 */
package com.selberel.data.repository

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.Payment
import com.selberel.data.model.local.PaymentDaoHelper
import com.selberel.data.model.local.PaymentHistory
import com.selberel.data.model.local.PaymentHistoryDaoHelper
import com.selberel.data.model.local.SmileDatabase

import kotlinx.coroutines.flow.Flow

class PaymentRepository(
    private val remoteDataSource: RemoteDataSource,
    private val paymentDaoHelper: PaymentDaoHelper,
    private val paymentHistoryDaoHelper: PaymentHistoryDaoHelper,
    storageManager: StorageManager,
    dispatcherProvider: DispatcherProvider,
    smileDB: SmileDatabase,
    analyticsManager: AnalyticsManager
) : BaseRepository(dispatcherProvider, smileDB, analyticsManager, storageManager) {

    /**
     * Comes straight from the DAO helper, so readers see stored data, not the network response.
     */
    val paymentRepositoryData: Flow<Payment?> = paymentDaoHelper.getPayment()

    val paymentHistoryRepositoryData: Flow<List<PaymentHistory>?> =
        paymentHistoryDaoHelper.getPaymentHistory()

    /**
     * Forwards silentLoading and tags the call as GET_PAYMENT; the response is saved through
     * insertPayment.
     */
    suspend fun getPayment(silentLoading: Boolean = false) {
        makeApiCall(
            call = {
                remoteDataSource.getPayment()
            },
            saveCallResult = {
                paymentDaoHelper.insertPayment(it)
            },
            serviceCalledEnum = ServiceCalledEnum.GET_PAYMENT,
            silentLoading = silentLoading
        )
    }

    /**
     * Same path as getPayment, but stores the list through insertPaymentHistory and is tagged
     * GET_PAYMENT_HISTORY.
     */
    suspend fun getPaymentHistory(silentLoading: Boolean = false) {
        makeApiCall(
            call = {
                remoteDataSource.getPaymentHistory()
            },
            saveCallResult = {
                paymentHistoryDaoHelper.insertPaymentHistory(it)
            },
            serviceCalledEnum = ServiceCalledEnum.GET_PAYMENT_HISTORY,
            silentLoading = silentLoading
        )
    }

}
