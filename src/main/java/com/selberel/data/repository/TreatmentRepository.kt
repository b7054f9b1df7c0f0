/*
 * Exposes a patient's treatment case and aligner data, reading stored values from the local DAO
 * and refreshing them from the remote source. The fetch methods go through the inherited
 * makeApiCall, which pairs a remote call with a local step, so anything the local step stores
 * reaches observers of the flows. The steps-cards request instead returns its Result to the caller
 * and stores nothing.
 */
package com.selberel.data.repository

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.requests.PostAlignerCheckInRequest
import com.selberel.data.api.model.responses.StepsCardsInfo
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.CaseAligners
import com.selberel.data.model.local.Cases
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.model.local.TreatmentDaoHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

class TreatmentRepository(
    private val remoteDataSource: RemoteDataSource,
    private val treatmentDaoHelper: TreatmentDaoHelper,
    storageManager: StorageManager,
    dispatcherProvider: DispatcherProvider,
    smileDB: SmileDatabase,
    analyticsManager: AnalyticsManager
) : BaseRepository(dispatcherProvider, smileDB, analyticsManager, storageManager) {

    /**
     * Backed by the DAO, so it emits whatever insertTreatmentCase last stored and never fetches
     * anything itself.
     */
    val treatmentCaseRepositoryData: Flow<Cases> = treatmentDaoHelper.getCase().filterNotNull()

    val caseAlignersRepositoryData: Flow<CaseAligners> = treatmentDaoHelper.getCaseAligners().filterNotNull()

    /**
     * Takes only the first emission of a new DAO flow, and returns null if that flow completes
     * without emitting.
     */
    suspend fun getAlignersList(): CaseAligners? = treatmentDaoHelper.getCaseAligners().firstOrNull()

    suspend fun getTreatmentCase(silentLoading: Boolean = false) {
        // The value passed to saveCallResult is written with insertTreatmentCase, which is what
        // updates treatmentCaseRepositoryData.
        makeApiCall(
            call = { remoteDataSource.getTreatmentCase() },
            saveCallResult = { treatmentDaoHelper.insertTreatmentCase(it) },
            serviceCalledEnum = ServiceCalledEnum.GET_TREATMENT_CASE,
            silentLoading = silentLoading
        )
    }

    suspend fun postAlignerCheckIn(postAlignerCheckInRequest: PostAlignerCheckInRequest, silentLoading: Boolean = false) {
    // The local step stores no response; it only sets a flag held on the StorageManager class, so
    // every instance shares it.
    makeApiCall(
        call = { remoteDataSource.postAlignerCheckIn(postAlignerCheckInRequest) },
        saveCallResult = { StorageManager.CHECKIN_IN_THIS_SESSION = true },
        serviceCalledEnum = ServiceCalledEnum.POST_ALIGNER_CHECK_IN,
        silentLoading = silentLoading
    )
    }


    suspend fun getStepsCardsInfo(): Result<StepsCardsInfo> {
        // Uses directRequest, so the caller handles the Result itself and nothing reaches the DAO.
        return directRequest(
            call = { remoteDataSource.getStepsCards() },
            serviceCalledEnum = ServiceCalledEnum.DEPRECATED
        )
    }
}
