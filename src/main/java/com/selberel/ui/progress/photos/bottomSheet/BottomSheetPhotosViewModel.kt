/*
 * Loads two CTA entries from the Contentful repository when the view model is created and
 * publishes them in a UI state whose button callbacks post take-photo or choose-photo events. The
 * state is built once with those callbacks and later copies keep them. Events travel as one-shot
 * Event wrappers on their own LiveData.
 */
package com.selberel.ui.progress.photos.bottomSheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BottomSheetPhotosViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {
    private val _uiState = MutableLiveData<BottomSheetPhotosUiState>()
    val uiState: LiveData<BottomSheetPhotosUiState> = _uiState

    private val _events = MutableLiveData<Event<BottomSheetPhotosEvent>>()
    fun onEvent(): LiveData<Event<BottomSheetPhotosEvent>> = _events

    init {
        updateContentfulInfo()
    }

    /**
     * Both fetches run one after the other in viewModelScope, so the title request starts only
     * after the description request returns, and all work is cancelled when the view model is
     * cleared.
     */
    private fun updateContentfulInfo(): Job = viewModelScope.launch {
        val descriptionCta = contentfulRepository.fetchCtaByID("6i9ABc4LUL855ehp6J3KVS")
        val title = contentfulRepository.fetchCtaByID("1eLpTBRNykX2Fdl1KG4gvf")

        val newState = getOldStateOrNew().copy(title, descriptionCta)

        _uiState.value = newState
    }

    /**
     * Reusing the current state keeps the callbacks already wired, so only the first build creates
     * the lambdas that post to _events.
     */
    private fun getOldStateOrNew(): BottomSheetPhotosUiState =
            uiState.value ?: BottomSheetPhotosUiState(
                    onTakePhotoClicked = { _events.postEvent(BottomSheetPhotosEvent.TakePhoto) },
                    onChoosePhotoClicked = { _events.postEvent(BottomSheetPhotosEvent.ChoosePhoto) }
            )
}
