/*
 * Loads the screen's content once at creation on the IO dispatcher and exposes it as UI state. Its
 * click handlers post FaciLsgEvent values for the fragment to observe. uiState stays null until
 * the fetch completes.
 */
package com.selberel.ui.alignerscheckin.lifetimesmileguarantee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.base.uiState.ToolbarUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FaciLsgViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    private val _lsgUiState = MutableLiveData<FaciLsgUiState>()
    val uiState = _lsgUiState as LiveData<FaciLsgUiState>

    private val _events = MutableLiveData<Event<FaciLsgEvent>>()
    fun onEvent() = _events as LiveData<Event<FaciLsgEvent>>

    init {
        updateContentfulInfo()
    }

    private fun updateContentfulInfo(): Job =
        viewModelScope.launch(dispatcherProvider.io) {
            val viewBasic = contentfulRepository.fetchViewBasicById("3kTiATQRT1qxIJylRsYYLQ")
            // postValue is used because this runs off the main thread. Merging into the existing
            // state keeps the toolbar and click lambdas and replaces only the content.
            _lsgUiState.postValue(getOldScreenOrNew().copy(viewBasic = viewBasic))
        }

    /**
     * Builds the default state only when none has been posted yet. The lambdas it creates are
     * therefore the ones wired to the event stream.
     */
    private fun getOldScreenOrNew(): FaciLsgUiState = uiState.value ?: FaciLsgUiState(
        toolbar = ToolbarUiState(
            showBackButton = true,
            onClickBackButton = { _events.postEvent(FaciLsgEvent.Back) },
            onClickCloseButton = { _events.postEvent(FaciLsgEvent.Close) },
            backIcon = R.drawable.ic_chevron_left_white,
            closeIcon = R.drawable.ic_close
        ),
        onClickButton = { _events.postEvent(FaciLsgEvent.Continue) }
    )
}
