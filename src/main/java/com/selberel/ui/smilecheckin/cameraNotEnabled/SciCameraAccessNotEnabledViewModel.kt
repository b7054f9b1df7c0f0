/*
 * Holds the screen's UI state and a stream of one-shot events for the fragment. The fragment calls
 * initialize, which fetches the alert content inside viewModelScope and merges it into the current
 * state. If there is no current state, it starts a new one whose button callback posts
 * EnableCamera. The toolbar pushes Close through pushEvent, and the fragment reacts to both
 * events.
 */
package com.selberel.ui.smilecheckin.cameraNotEnabled

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import kotlinx.coroutines.launch

class SciCameraAccessNotEnabledViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    sealed class CameraNotEnabledEvent {
        object EnableCamera : CameraNotEnabledEvent()
        object Close : CameraNotEnabledEvent()
    }

    private val _cameraAccessUiState: MutableLiveData<SciCameraAccessNotEnabledUiState> =
        MutableLiveData()
    val uiState: LiveData<SciCameraAccessNotEnabledUiState> = _cameraAccessUiState

    private val _events = MutableLiveData<Event<CameraNotEnabledEvent>>()
    fun onEvent(): LiveData<Event<CameraNotEnabledEvent>> = _events
    fun pushEvent(event: CameraNotEnabledEvent) = _events.postEvent(event)

    fun initialize() {
        updateContentfulInfo()
    }

    /**
     * Because the fetch runs in viewModelScope, it is cancelled when the view model is cleared.
     * The value is assigned rather than posted, since that scope resumes on the main thread.
     */
    private fun updateContentfulInfo() = viewModelScope.launch {
        val state = getOldScreenOrNew().copy(
            viewAlert = contentfulRepository.fetchViewAlertById("5lUKo24NU5dgfpDjbXFy2y")
        )
        _cameraAccessUiState.value = state
    }

    /**
     * Reusing the current state keeps the callback made the first time. A repeated initialize then
     * swaps only viewAlert, and a fresh callback is built only when no state exists yet.
     */
    private fun getOldScreenOrNew(): SciCameraAccessNotEnabledUiState {
        return uiState.value
                ?: SciCameraAccessNotEnabledUiState(
                    onClickEnableCameraAccessButton = {
                        _events.postEvent(CameraNotEnabledEvent.EnableCamera)
                    }
                )
    }
}
