/*
 * Builds the aligner-selection screen state: a coroutine fetches the screen's view content,
 * combines it with the given aligner list and the current aligner's index, and publishes it
 * through uiState. Navigation requests reach observers as Event-wrapped values on _events, posted
 * by pushEvent or by the continue callback carried in the state. Nothing is emitted until
 * initialize runs.
 */
package com.selberel.ui.smilecheckin.selectAligner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.Aligners
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.utils.getCurrentAligner
import kotlinx.coroutines.launch

class SciSelectAlignerViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    private val _selectionUiState = MutableLiveData<SciElementSelectionQuestionUiState>()
    val uiState: LiveData<SciElementSelectionQuestionUiState> = _selectionUiState
    private val _events = MutableLiveData<Event<SciElementSelectionQuestionEvent>>()
    fun onEvent(): MutableLiveData<Event<SciElementSelectionQuestionEvent>> = _events
    fun pushEvent(event: SciElementSelectionQuestionEvent) {
        _events.postEvent(event)
    }

    fun initialize(alignersList: List<Aligners>) {
        updateContentfulInfo(alignersList)
    }

    private fun updateContentfulInfo(alignersList: List<Aligners>) = viewModelScope.launch {
        // The last argument is -1 when the aligner returned by getCurrentAligner is not in
        // alignersList.
        val state = SciElementSelectionQuestionUiState(
            // Contentful entry id of the aligner selection screen
            contentfulRepository.fetchViewBasicById("16zYlOmn0LwlGyfFqNg9pa"),
            alignersList,
            { _events.postEvent(SciElementSelectionQuestionEvent.NavigateContinue(it)) },
            alignersList.indexOf(getCurrentAligner(alignersList))
        )
        // Assigning value requires the main thread, which viewModelScope's dispatcher provides.
        _selectionUiState.value = state
    }
}
