/*
 * Loads the support content when the view model is created and exposes it as LiveData, along with
 * click events wrapped in Event. The state's click callback posts OnBlogItemClick events to that
 * stream.
 */
package com.selberel.ui.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import kotlinx.coroutines.launch

class SupportViewModel(private val contentfulRepository: ContentfulRepository) : ViewModel() {

    private val _supportUiState = MutableLiveData<SupportUiState>()
    val uiState: LiveData<SupportUiState> = _supportUiState

    private val _events = MutableLiveData<Event<SupportEvent>>()
    fun onEvent(): LiveData<Event<SupportEvent>> = _events

    init {
        updateContentfulInfo()
    }

    /**
     * Fetches the tab and the alert by fixed entry ids, one after the other, then reads the
     * locale. It runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    private fun updateContentfulInfo() = viewModelScope.launch {
        _supportUiState.value = getOldStateOrNew().copy(
            supportTab = contentfulRepository.fetchScreenSupportTabById("7KQGFqK2xkuuesRkxJS0sN"),
            chatErrorAlert = contentfulRepository.fetchViewAlertById("4IEfQNVlDULdBaVDvtoYoP"),
            locale = contentfulRepository.getLocale()
        )
    }

    private fun getOldStateOrNew(): SupportUiState {
        // Reuses the current state so its click callback is kept. A new state is built only when
        // nothing has been set yet.
        return uiState.value ?: SupportUiState(
            onBlogItemClick = {
                _events.postEvent(SupportEvent.OnBlogItemClick(it))
            }
        )
    }
}
