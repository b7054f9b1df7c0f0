/*
 * Holds state for the confirm-aligner screen. initialize launches a fetch of the screen content,
 * attaches a formatter that inserts the aligner number and publishes the result as LiveData. A
 * separate event stream carries yes, no, back and close actions to the fragment.
 */
package com.selberel.ui.smilecheckin.confirmaligner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.smilecheckin.shared.SciYesNoContentfulQuestionUiState
import com.selberel.ui.smilecheckin.shared.SciYesNoQuestionEvent
import kotlinx.coroutines.launch

class SciConfirmCurrentAlignerViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    private val _confirmationUiState: MutableLiveData<SciYesNoContentfulQuestionUiState> =
        MutableLiveData()
    val uiState: LiveData<SciYesNoContentfulQuestionUiState> get() = _confirmationUiState

    // Events to handle navigation, back and close actions
    private val _events = MutableLiveData<Event<SciYesNoQuestionEvent>>()
    fun onEvent(): LiveData<Event<SciYesNoQuestionEvent>> = _events
    fun pushEvent(event: SciYesNoQuestionEvent) {
        _events.postEvent(event)
    }

    fun initialize(currentAligner: Int) {
        // Every instance of %s in the body will be replaced with the current aligner number
        updateContentfulInfo(currentAligner)
    }

    /**
     * viewModelScope cancels the fetch if the view model is cleared before the response arrives.
     * It also runs on the main thread, so a plain value assignment is allowed.
     */
    private fun updateContentfulInfo(currentAligner: Int) = viewModelScope.launch {
        val oldState = getOldScreenOrNew()
        val response = contentfulRepository.fetchViewBasicById("36L7y4EyqCrjiwsRN3lYH1")
        // copy keeps the existing onClickYesButton and onClickNoButton callbacks and replaces only
        // the body formatter and the content. For example, with aligner 5 the body "Wear aligner
        // %s" becomes "Wear aligner 5".
        val newState = oldState.copy(
            labelMutator = { body -> body.replace("%s", currentAligner.toString()) },
            viewBasic = response
        )
        _confirmationUiState.value = newState
    }


    /**
     * Reuses any state already published, so a repeated initialize keeps the same callbacks.
     * Otherwise it builds callbacks that post a new NavigateYes or NavigateNo instance on every
     * tap.
     */
    private fun getOldScreenOrNew(): SciYesNoContentfulQuestionUiState =
        uiState.value ?: SciYesNoContentfulQuestionUiState(
            onClickYesButton = { _events.postEvent(SciYesNoQuestionEvent.NavigateYes()) },
            onClickNoButton = { _events.postEvent(SciYesNoQuestionEvent.NavigateNo()) }
        )

}
