/*
 * Shared check-in state for the activity and its screens. It loads the questionnaire and aligner
 * list, uploads answers, holds captured photos by slot, and publishes progress-bar state. Screens
 * call showProgressBar or hideProgressBar, and each call posts a new SmileCheckInUiState that the
 * activity observes. alignerList and lastAligner hold data only after fetchQuestionnaire's
 * coroutine finishes.
 */
package com.selberel.ui.smilecheckin

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.api.model.responses.GetQuestionnaireSmileCheckIn
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.Aligners
import com.selberel.data.repository.QuestionnaireSmileCheckInRepository
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.shared.viewmodels.BaseViewModel
import com.selberel.ui.smilecheckin.takephoto.PhotoStepInfo
import com.selberel.utils.getCurrentAligner
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SmileCheckInViewModel(
    private val questionnaireSmileCheckInRepository: QuestionnaireSmileCheckInRepository,
    private val treatmentRepository: TreatmentRepository,
    analyticsManager: AnalyticsManager,
    storageManager: StorageManager
) : BaseViewModel(questionnaireSmileCheckInRepository, analyticsManager, storageManager) {
    /**
     * Stays null until fetchQuestionnaire completes.
     */
    var lastAligner: Aligners? = null
    private val _uiState = MutableLiveData<SmileCheckInUiState>()
    val uiState: LiveData<SmileCheckInUiState> = _uiState

    val questionnaire: LiveData<GetQuestionnaireSmileCheckIn> =
        questionnaireSmileCheckInRepository.getQuestionnaireLiveData()
    var alignerList: List<Aligners> = listOf()
    /**
     * There is one slot per photo step, and addPhoto indexes it directly, so a step outside 0..2
     * throws ArrayIndexOutOfBoundsException.
     */
    private val takenPhotos: Array<Bitmap?> = arrayOfNulls(3)

    fun fetchQuestionnaire(): Job = viewModelScope.launch {
        questionnaireSmileCheckInRepository.getQuestionnaireSmileCheckIn()
        // A null aligner response falls back to an empty list instead of failing.
        alignerList = treatmentRepository.getAlignersList()?.aligners ?: listOf()
        lastAligner = getCurrentAligner(alignerList)
    }

    fun uploadAnswers(): Job = viewModelScope.launch {
        questionnaireSmileCheckInRepository.uploadAnswers()
    }

    /**
     * getOrNull gives a null tip for positions past the three entries instead of throwing.
     */
    fun getStepInfo(position: Int) = PhotoStepInfo(position, cameraTipList.getOrNull(position))

    fun addPhoto(step: Int, bitmap: Bitmap?) {
        takenPhotos[step] = bitmap
    }

    fun showProgressBar(step: SmileCheckInStep) {
        // postValue allows calls from any thread, but several posts before the main thread runs
        // keep only the last state.
        _uiState.postValue(
            SmileCheckInUiState(
                showProgress = true,
                step = step.position
            )
        )

    }

    fun hideProgressBar() {
        // step defaults to 0, so the fraction resets to 0 while the bar is hidden.
        _uiState.postValue(SmileCheckInUiState(showProgress = false))
    }

    companion object {
        /**
         * Indexed by photo position in getStepInfo.
         */
        val cameraTipList = listOf(
            "3yrMAVbrLOH0Q7xDpbfZ22",
            "52sYI3We3kozVgb9rfBOZe",
            "CveD31PWHji6kgfmOi6v4"
        )
    }
}
