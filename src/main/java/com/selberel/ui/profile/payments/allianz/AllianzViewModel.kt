/*
 * Loads the Allianz profile-tab content once, when the ViewModel is created, and publishes it as
 * an AllianzUImodel. It also turns a user action into a one-shot navigation event for the
 * fragment.
 */
package com.selberel.ui.profile.payments.allianz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import kotlinx.coroutines.launch

class AllianzViewModel(private val contentfulRepository: ContentfulRepository) : ViewModel() {

    private val _allianzUiState = MutableLiveData<AllianzUImodel>()
    val allianzUiState: LiveData<AllianzUImodel> = _allianzUiState

    private val _allianzNavigationLD = MutableLiveData<Event<AllianzNavigationState>>()
    val allianzNavigationLD = _allianzNavigationLD

    init {
        getContentfulData()
    }

    /**
     * The fetch runs in viewModelScope, so it is dropped if the ViewModel is cleared.
     * allianzUiState holds no value until the fetch returns, and the value is set directly because
     * viewModelScope runs on the main thread.
     */
    private fun getContentfulData() = viewModelScope.launch {
        val data = contentfulRepository.fetchScreenProfileTabById(ALLIANZ_CONTENTFUL_ID)
        _allianzUiState.value = AllianzUImodel(data)
    }


    fun goToAllianzPage() {
        _allianzNavigationLD.value = Event(AllianzNavigationState.TO_ALLIANZ_PAGE)
    }

    enum class AllianzNavigationState {
        TO_ALLIANZ_PAGE
    }

    companion object {
        var ALLIANZ_URL = "https://policy-signup-ui.simplesurance.de/smile_now/"
        const val ALLIANZ_CONTENTFUL_ID = "68UyYefivXixHJsc9Zj3Dl"
    }
}
