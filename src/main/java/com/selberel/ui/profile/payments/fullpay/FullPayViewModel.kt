/*
 * Holds the state for the full-payment profile tab. On creation it loads the screen, two mini
 * cards and the locale from Contentful, while payment and case data arrive through the update
 * methods. Every update copies the current FullPayUiState, or a default one, and replaces only its
 * own fields, so updates can come in any order without wiping each other. Back, close and receipt
 * requests go out as Event values on separate LiveData streams.
 */
package com.selberel.ui.profile.payments.fullpay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.Cases
import com.selberel.data.model.local.Payment
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.base.uiState.ToolbarUiState
import kotlinx.coroutines.launch

class FullPayViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    private val _fullPayUiState = MutableLiveData<FullPayUiState>()
    val uiState: LiveData<FullPayUiState>
        get() = _fullPayUiState

    private val _showViewReceipt = MutableLiveData<Event<String>>()
    fun showViewReceipt(): LiveData<Event<String>> = _showViewReceipt

    private val _events = MutableLiveData<Event<FullPayEvent>>()
    fun onEvent(): LiveData<Event<FullPayEvent>> = _events

    init {
        // Loading starts when the model is built, so payment or case data may be published before
        // any content.
        updateContentfulInfo()
    }

    private fun updateContentfulInfo() = viewModelScope.launch {
        // Contentful entry ids of the screen and its cards
        val screenFullPayTab = contentfulRepository.fetchScreenProfileTabById("2xuQ4CPTHaLuFcyH9ZetBe")
        val payNowCard = contentfulRepository.fetchCardMini("3n0Q1fbhXLtQO8kRdpS8bK")
        val dateCard = contentfulRepository.fetchCardMini("2JeIXDvw2XHLBZGSDL2D1o")
        val locale = contentfulRepository.getLocale()

        // The entries and locale are all read before one copy is written, so the tab never appears
        // without its cards. A null title becomes empty toolbar text.
        _fullPayUiState.value =
            getOldScreenOrNew().copy(
                profileTab = screenFullPayTab,
                nightTimeCard = payNowCard,
                traditionalCard = dateCard,
                locale = locale,
                toolbar = ToolbarUiState(
                    screenFullPayTab?.title ?: "",
                    true,
                    false,
                    false,
                    false,
                    { _events.postEvent(FullPayEvent.Back) },
                    { _events.postEvent(FullPayEvent.Close) }
                )
            )
    }

    fun updatePaymentInfo(paymentInfo: Payment) = viewModelScope.launch {
        _fullPayUiState.value =
            getOldScreenOrNew().copy(
                paymentInfo = paymentInfo
            )
    }

    fun updateCaseInfo(cases: Cases) = viewModelScope.launch {
        _fullPayUiState.value =
            getOldScreenOrNew().copy(
                caseInfo = cases
            )
    }

    fun onShowViewReceiptClicked() {
        // The payload is an empty string; observers act on the event itself.
        _showViewReceipt.value = Event("")
    }

    /**
     * Gives defaults when nothing has been published yet, so the first update has a base to copy.
     */
    private fun getOldScreenOrNew() = uiState.value ?: FullPayUiState()

    sealed class FullPayEvent {
        object Back : FullPayEvent()
        object Close : FullPayEvent()
    }
}
