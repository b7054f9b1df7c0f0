/*
 * Loads the Back on Track intro content once, when the view model is created, and exposes it as UI
 * state. It also offers a one-shot event stream for the get-started action. The UI observes
 * uiState for the content and onEvent() for navigation. The state's onGetStarted callback and
 * postOnGetStartEvent both post the same event.
 */
package com.selberel.ui.backontrack.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BackOnTrackIntroViewModel(private val contentfulRepository: ContentfulRepository) : ViewModel() {

    private val _uiState = MutableLiveData<BackOnTrackIntroUiState>()
    val uiState: LiveData<BackOnTrackIntroUiState> = _uiState
    private val _events = MutableLiveData<Event<BackOnTrackIntroEvent>>()

    fun onEvent(): LiveData<Event<BackOnTrackIntroEvent>> = _events

    /**
     * Reuses the current state when there is one, so copy keeps its other fields. Otherwise it
     * starts a new state whose onGetStarted callback posts the get-started event.
     */
    private val oldStateOrNew: BackOnTrackIntroUiState
        get() = uiState.value ?: BackOnTrackIntroUiState(
            onGetStartedClicked = { _events.postEvent(BackOnTrackIntroEvent.onGetStarted) }
        )

    init {
        updateContentfulInfo()
    }

    /**
     * The state is assigned with value, not posted, inside viewModelScope, whose coroutines run on
     * the main thread.
     */
    private fun updateContentfulInfo(): Job = viewModelScope.launch {
        val contentfulView =
            contentfulRepository.fetchViewBasicById("7wZ36qpOseU6BjbCYCXOsg")
        _uiState.value = oldStateOrNew.copy(
            viewBasic = contentfulView,
        )
    }

    fun postOnGetStartEvent() {
        _events.postEvent(BackOnTrackIntroEvent.onGetStarted)
    }
}
