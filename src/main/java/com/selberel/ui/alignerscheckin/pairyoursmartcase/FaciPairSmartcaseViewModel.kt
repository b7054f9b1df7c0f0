/*
 * Builds the state for the smartcase pairing screen and turns its taps into one-shot events. At
 * creation, a coroutine on the IO dispatcher fetches a content block by a fixed id. It posts that
 * block into the UI state, merged onto the current state or a fresh default. The default state's
 * toolbar and button callbacks each post a new Event to the events LiveData, which the view reads
 * through onEvent.
 */
package com.selberel.ui.alignerscheckin.pairyoursmartcase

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

class FaciPairSmartcaseViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * The mutable state stays private so only this class can change it; views observe the
     * read-only uiState alias.
     */
    private val _pairSmartcaseUiState = MutableLiveData<FaciPairSmartcaseUiState>()
    val uiState: LiveData<FaciPairSmartcaseUiState> = _pairSmartcaseUiState

    /**
     * Each navigation-style tap is wrapped in its own Event rather than stored as plain state.
     */
    private val _events = MutableLiveData<Event<FaciPairSmartcaseEvent>>()
    fun onEvent(): LiveData<Event<FaciPairSmartcaseEvent>> = _events

    init {
        updateContentfulInfo()
    }

    /**
     * postValue is required here because the coroutine runs on the IO dispatcher, and LiveData's
     * setValue is only allowed on the main thread.
     */
    private fun updateContentfulInfo(): Job = viewModelScope.launch(dispatcherProvider.io) {
        val basic = contentfulRepository.fetchViewBasicById("70N9SKHeG3WNcLfCD8Xck6")
        _pairSmartcaseUiState.postValue(
            getOldScreenOrNew().copy(
                viewBasic = basic
            )
        )
    }

    /**
     * Reusing the existing state keeps its callbacks and fields and replaces only basic. postValue
     * is applied later on the main thread, so a value posted moments earlier may not be visible
     * yet.
     */
    private fun getOldScreenOrNew(): FaciPairSmartcaseUiState {
        return uiState.value ?: FaciPairSmartcaseUiState(
            toolbar = ToolbarUiState(
                showBackButton = true,
                showBottomLine = false,
                onClickBackButton = { _events.postEvent(FaciPairSmartcaseEvent.Back) },
                onClickCloseButton = { _events.postEvent(FaciPairSmartcaseEvent.Close) },
                closeIcon = R.drawable.ic_close_primary,
                backIcon = R.drawable.ic_chevron_left
            ),
            onClickNowButton = {
                _events.postEvent(FaciPairSmartcaseEvent.PairNow)
            },
            onClickLaterButton = {
                _events.postEvent(FaciPairSmartcaseEvent.PairLater)
            }
        )
    }
}
