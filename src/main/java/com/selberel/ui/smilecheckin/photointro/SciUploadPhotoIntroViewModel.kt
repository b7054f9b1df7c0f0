/*
 * Fetches the photo intro content entry and exposes it as UI state, and forwards navigation events
 * to the observing screen. initialize launches the fetch, and the result is copied into the
 * current state or into a fresh one whose take-photo callback posts TakePhotos.
 */
package com.selberel.ui.smilecheckin.photointro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import kotlinx.coroutines.launch

class SciUploadPhotoIntroViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    sealed class IntroPhotoEvent {
        object TakePhotos : IntroPhotoEvent()
        object Back : IntroPhotoEvent()
        object Close: IntroPhotoEvent()
    }

    private val _introUiState = MutableLiveData<SciUploadPhotoIntroUiState>()
    val uiState: LiveData<SciUploadPhotoIntroUiState> = _introUiState

    private val _events = MutableLiveData<Event<IntroPhotoEvent>>()
    fun onEvent(): LiveData<Event<IntroPhotoEvent>> = _events
    /**
     * Lets the screen post Back or Close through the same stream that the take-photo callback
     * uses.
     */
    fun pushEvent(event: IntroPhotoEvent) {
        _events.postEvent(event)
    }

    fun initialize() {
        updateContentfulInfo()
    }

    private fun updateContentfulInfo() = viewModelScope.launch {
        _introUiState.value = getOldScreenOrNew().copy(
            viewBasic = contentfulRepository.fetchViewBasicById("1aJA5lwOOLMLsXYGytpuDm")
        )
    }

    /**
     * Reusing the current state keeps the first-built callback, so reloading content doesn't
     * create a new lambda.
     */
    private fun getOldScreenOrNew(): SciUploadPhotoIntroUiState {
        return uiState.value ?: SciUploadPhotoIntroUiState(
            onClickTakePhotoButton = {
                _events.postEvent(IntroPhotoEvent.TakePhotos)
            }

        )
    }
}
