/*
 * Holds the screen's ui state and a stream of single-use events. Initializing puts the question
 * into the state and creates the yes/no callbacks the first time. Those callbacks and the
 * fragment's toolbar both send events through pushEvent, and the fragment observes them.
 */
package com.selberel.ui.smilecheckin.fitsatisfaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.api.model.responses.QuestionResponse
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.smilecheckin.shared.SciYesNoApiQuestionUiState
import com.selberel.ui.smilecheckin.shared.SciYesNoQuestionEvent
import kotlinx.coroutines.launch

class SciFitSatisfactionViewModel : ViewModel() {
    private val _uiState = MutableLiveData<SciYesNoApiQuestionUiState>()
    val uiState: LiveData<SciYesNoApiQuestionUiState> get() = _uiState

    private val _events = MutableLiveData<Event<SciYesNoQuestionEvent>>()
    fun onEvent(): LiveData<Event<SciYesNoQuestionEvent>> = _events

    /**
     * The toolbar's back and close and both answer callbacks all send their events through here.
     */
    fun pushEvent(event: SciYesNoQuestionEvent) = _events.postEvent(event)

    fun initialize(question: QuestionResponse) {
        updateQuestion(question)
    }

    /**
     * viewModelScope runs on the main dispatcher, so the state can be assigned directly instead of
     * posted.
     */
    private fun updateQuestion(question: QuestionResponse) = viewModelScope.launch {
        // Copying keeps any existing callbacks and swaps only the question. Initializing again
        // therefore reuses the same state object's handlers.
        val newUiState = getOldScreenOrNew().copy(
            questionResponse = question
        )
        _uiState.value = newUiState
    }

    private fun getOldScreenOrNew(): SciYesNoApiQuestionUiState {
        // The callbacks are built only when no state exists yet. They wrap whatever question id
        // the view passes in a navigation event for the fragment.
        return uiState.value ?: SciYesNoApiQuestionUiState(
            onClickYes = { questionId ->
                pushEvent(SciYesNoQuestionEvent.NavigateYes(questionId))

            },
            onClickNo = { questionId ->
                pushEvent(SciYesNoQuestionEvent.NavigateNo(questionId))
            }
        )
    }
}
