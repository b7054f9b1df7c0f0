/*
 * Keeps the UI state for one single-choice question and turns option selections into one-shot
 * events. initialize launches a coroutine on viewModelScope that takes the existing state, or
 * builds one around a selection callback, and copies the new question into it. Because of this,
 * the callback is created only once and survives later questions. Screens read uiState and observe
 * onEvent.
 */
package com.selberel.ui.smilecheckin.genericradiobutton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.api.model.responses.QuestionResponse
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.smilecheckin.shared.SciRadioButtonApiQuestionUiState
import com.selberel.ui.smilecheckin.shared.SciRadioButtonQuestionEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SciGenericRadioButtonViewModel : ViewModel() {

    private val _uiState = MutableLiveData<SciRadioButtonApiQuestionUiState>()
    val uiState: LiveData<SciRadioButtonApiQuestionUiState> = _uiState

    private val _events = MutableLiveData<Event<SciRadioButtonQuestionEvent>>()
    fun onEvent(): LiveData<Event<SciRadioButtonQuestionEvent>> = _events

    /**
     * Shares the stream that selection callbacks post to, so observers of onEvent cannot tell
     * direct pushes from selections.
     */
    fun pushEvent(event: SciRadioButtonQuestionEvent) {
        _events.postEvent(event)
    }

    fun initialize(question: QuestionResponse) {
        updateQuestion(question)
    }

    private fun updateQuestion(question: QuestionResponse): Job {
        // The returned Job is not used by initialize.
        return viewModelScope.launch {
            val currentScreen = getOldScreenOrNew()
            val updatedScreen = currentScreen.copy(questionResponse = question)
            // viewModelScope runs on the main dispatcher, so the value is set directly instead of
            // posted.
            _uiState.value = updatedScreen
        }
    }

    /**
     * Returns the current state when one exists, so only the first question builds the callback.
     * For example, selecting position 2 posts NavigateOption(2).
     */
    private fun getOldScreenOrNew(): SciRadioButtonApiQuestionUiState {
        // Position 0 uploads the answers, any other position navigates to that option
        return _uiState.value ?: SciRadioButtonApiQuestionUiState { position ->
            if (position == 0) {
                _events.postEvent(SciRadioButtonQuestionEvent.UploadAnswers)
            } else {
                _events.postEvent(SciRadioButtonQuestionEvent.NavigateOption(position))
            }
        }
    }
}
