/*
 * Loads this screen's content from the repository and publishes it as UI state, while button
 * clicks reach the view as one-shot events. initialize starts a coroutine that merges the fetched
 * content into the current state, or into a new state whose button posts StretcherIsIn.
 */
package com.selberel.ui.smilecheckin.instructional

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent

import kotlinx.coroutines.launch

class SciStretcherInstructionalViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    // STATE
    private val _introUiState = MutableLiveData<SciStretcherInstructionalUiState>()
    val uiState: LiveData<SciStretcherInstructionalUiState> = _introUiState

    // EVENTS
    private val _events = MutableLiveData<Event<InstructionalEvent>>()
    fun onEvent(): LiveData<Event<InstructionalEvent>> = _events

    fun pushEvent(event: InstructionalEvent) {
        _events.postEvent(event)
    }

    fun initialize() {
        updateContentfulInfo()
    }

    private fun updateContentfulInfo() = viewModelScope.launch {
        // Reusing the existing state keeps the click handler already bound, so repeated initialize
        // calls only replace the content.
        val uiStateUpdated = getOldScreenOrNew().copy(
            viewBasic = contentfulRepository.fetchViewBasicById("2cAkMz7caXvKoLpvtQNBT6")
        )
        // viewModelScope resumes on the main dispatcher after the fetch, so value can be assigned
        // directly instead of posted.
        _introUiState.value = uiStateUpdated
    }

    private fun getOldScreenOrNew(): SciStretcherInstructionalUiState {
        return uiState.value ?: SciStretcherInstructionalUiState(
            onClickButton = {
                _events.postEvent(InstructionalEvent.StretcherIsIn)
            }
        )
    }

    sealed class InstructionalEvent {
        object StretcherIsIn : InstructionalEvent()
        object Back : InstructionalEvent()
        object Close : InstructionalEvent()
    }
}
