/*
 * Smile check-in questionnaire: loads the questions (smile-check-in/questionnaire) into a LiveData
 * that the check-in screens observe, and uploads the answers. Both calls go through makeApiCall,
 * so they retry and post their status like every other repository call.
 */
package com.selberel.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.responses.GetQuestionnaireSmileCheckIn
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.SmileDatabase

class QuestionnaireSmileCheckInRepository(
    private val remoteDataSource: RemoteDataSource,
    storageManager: StorageManager,
    dispatcherProvider: DispatcherProvider,
    smileDB: SmileDatabase,
    analyticsManager: AnalyticsManager
) : BaseRepository(dispatcherProvider, smileDB, analyticsManager, storageManager) {

    private val questionnaireLiveData = MutableLiveData<GetQuestionnaireSmileCheckIn>()

    fun getQuestionnaireLiveData(): LiveData<GetQuestionnaireSmileCheckIn> = questionnaireLiveData

    suspend fun getQuestionnaireSmileCheckIn(silentLoading: Boolean = false) {
        makeApiCall(
            call = { remoteDataSource.getQuestionnaireSmileCheckIn() },
            saveCallResult = { questionnaireLiveData.postValue(it) },
            serviceCalledEnum = ServiceCalledEnum.GET_QUESTIONNAIRE,
            silentLoading = silentLoading
        )
    }

    suspend fun uploadAnswers(silentLoading: Boolean = false) {
        makeApiCall(
            call = { remoteDataSource.postUploadAnswers() },
            saveCallResult = {},
            serviceCalledEnum = ServiceCalledEnum.POST_UPLOAD_ANSWERS,
            silentLoading = silentLoading
        )
    }
}
