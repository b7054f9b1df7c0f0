/*
 * Loads the camera or storage permission alert from the content repository and publishes it as UI
 * state. The toolbar close icon and the grant button post one-off events for the fragment. Each
 * load reuses the current state, so the callbacks are created only once and only the alert
 * changes.
 */
package com.selberel.ui.progress.photos.permissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.base.uiState.ToolbarUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PermissionPhotoViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {
    /**
     * Stays empty until the first updateContentfulInfo call finishes.
     */
    private val _uiState = MutableLiveData<PermissionPhotoUiState>()
    val uiState: LiveData<PermissionPhotoUiState> = _uiState

    private val _events = MutableLiveData<Event<PermissionPhotoEvent>>()
    fun onEvent(): LiveData<Event<PermissionPhotoEvent>> = _events

    /**
     * Returns the launched Job so a caller can wait for the load or cancel it.
     */
    fun updateContentfulInfo(type: String): Job = viewModelScope.launch {
        // Contentful entry ids of the permission view alerts
        val id = if(type == "camera") "5lUKo24NU5dgfpDjbXFy2y"
            else if(type == "storage") "1jkTjWe72A6E3OJR4RD4zY"
            else ""
        val alert = contentfulRepository.fetchViewAlertById(id)
        val state = getOldStateOrNew().copy(
            viewAlert = alert
        )
        _uiState.value = state
    }

    /**
     * Both callbacks post wrapped events rather than acting directly, leaving the response to
     * whoever observes onEvent().
     */
    private fun getOldStateOrNew(): PermissionPhotoUiState =
        uiState.value ?: PermissionPhotoUiState(
            toolbar = ToolbarUiState(
                showBackButton = true,
                onClickBackButton = { _events.postEvent(PermissionPhotoEvent.Close) },
                backIcon = R.drawable.ic_close_white
            ),
            onGrantPermissionClicked = {_events.postEvent(PermissionPhotoEvent.GrantPermission)})
}
