/*
 * Builds the start-date selection screen state from a repository view fetched by a fixed id, and
 * relays navigation through one-shot events. Nothing reaches uiState until initialize runs.
 */
package com.selberel.ui.smilecheckin.selectdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent

class SciSelectStartDateViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    private val _selectionUiState: MutableLiveData<SciDateSelectionQuestionUiState> = MutableLiveData()
    val uiState: LiveData<SciDateSelectionQuestionUiState> = _selectionUiState

    private val _events = MutableLiveData<Event<SciDateSelectionQuestionEvent>>()

    fun onEvent() = _events

    fun pushEvent(event: SciDateSelectionQuestionEvent) = _events.postEvent(event)

    fun initialize(currentAligner: Int) {
        updateContentfulInfo(currentAligner)
    }

    private fun updateContentfulInfo(currentAligner: Int) {
        val viewBasic = contentfulRepository.fetchViewBasicById("6AU3u7OMuCLIT8VkWTkFft")
        // Uses value rather than posting, so this must run on the main thread. The lambda captures
        // currentAligner, so confirming posts NavigateContinue with the number given to
        // initialize.
        _selectionUiState.value = SciDateSelectionQuestionUiState(
            viewBasic = viewBasic,
            onClickContinueButton = { _events.postEvent(SciDateSelectionQuestionEvent.NavigateContinue(currentAligner)) },
            currentAlignerPosition = currentAligner
        )
    }
}
