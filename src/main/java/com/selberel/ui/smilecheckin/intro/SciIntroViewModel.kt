/*
 * Loads intro content into LiveData state and relays user actions as one-shot events. initialize
 * fetches the view content and loading label and merges them into the current state. That state's
 * Get started callback posts to the same event stream that pushEvent feeds.
 */
package com.selberel.ui.smilecheckin.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SciIntroViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    sealed class IntroEvent {

        object GetStarted : IntroEvent()
        object Back : IntroEvent()
        object Close : IntroEvent()
    }

    private val _introUiState = MutableLiveData<SciIntroUiState>()
    val uiState: LiveData<SciIntroUiState> = _introUiState

    private val _events = MutableLiveData<Event<IntroEvent>>()
    fun onEvent(): LiveData<Event<IntroEvent>> = _events

    fun pushEvent(event: IntroEvent) {
        _events.postEvent(event)
    }

    fun initialize() {
        updateContentfulInfo()
    }

    private fun updateContentfulInfo(): Job = viewModelScope.launch {
        val oldUiState = getOldScreenOrNew()
        // Copying the existing state keeps its click callback. Both fetches run in argument order
        // before value is set on viewModelScope's main dispatcher.
        _introUiState.value = oldUiState.copy(
            viewBasic = contentfulRepository.fetchViewBasicById("6rmzPMatRTCRQHOj0COZYP"),
            loadingLabel = contentfulRepository.fetchMicroCopy("3HDVgRsDThesqQUnl2tJtI")
        )
    }

    private fun getOldScreenOrNew(): SciIntroUiState {
        // Only the first load builds a fresh state, so the Get started callback is created once
        // and reused on later loads.
        return uiState.value ?: SciIntroUiState(onClickGetStartedButton = { _events.postEvent(IntroEvent.GetStarted) })
    }
}
