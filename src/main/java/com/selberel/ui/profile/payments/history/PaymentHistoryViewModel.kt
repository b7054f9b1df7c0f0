/*
 * Keeps the payment history screen state and builds it from two independent sources: screen
 * content fetched when the view model is created, and a payment list pushed in by the caller. Each
 * update copies the existing state, so the two can arrive in either order without wiping each
 * other's fields. Toolbar taps go out as events.
 */
package com.selberel.ui.profile.payments.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.PaymentHistory
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.base.uiState.ToolbarUiState

import kotlinx.coroutines.launch

class PaymentHistoryViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    private val _paymentHistoryUiState = MutableLiveData<PaymentHistoryUiState>()
    val uiState: LiveData<PaymentHistoryUiState> = _paymentHistoryUiState
    internal val _events = MutableLiveData<Event<PaymentHistoryEvent>>()

    fun onEvent(): LiveData<Event<PaymentHistoryEvent>> = _events

    init {
        updateContentfulInfo()
    }

    sealed class PaymentHistoryEvent {
        object Close : PaymentHistoryEvent()
        object Back : PaymentHistoryEvent()
    }

    fun updatePaymentHistory(listPaymentHistory: List<PaymentHistory>) = viewModelScope.launch {
        // Merging into the current state keeps the toolbar, content and locale that the fetch may
        // already have set.
        val uiState = getOldScreenOrNew().copy(
            listPaymentHistory = listPaymentHistory
        )
        _paymentHistoryUiState.value = uiState
    }

    private fun updateContentfulInfo() = viewModelScope.launch {

        val profileTabScreen = contentfulRepository.fetchScreenProfileTabById("4UiJkVKUxFuXbuttuy16xp")
        val locale = contentfulRepository.getLocale()

        // If the payment list arrived first, copying keeps it, and its rows are derived again with
        // the fetched locale.
        val uiState = getOldScreenOrNew().copy(
            profileTab = profileTabScreen,
            locale = locale,
            toolbar = ToolbarUiState(
                title = profileTabScreen?.title.orEmpty(),
                showBackButton = true,
                onClickCloseButton = { _events.postEvent(PaymentHistoryEvent.Close) },
                onClickBackButton = { _events.postEvent(PaymentHistoryEvent.Back) }
            )
        )
        _paymentHistoryUiState.value = uiState
    }

    private fun getOldScreenOrNew(): PaymentHistoryUiState {
        // Before the first update the value is null, so updates start from a default state.
        return _paymentHistoryUiState.value ?: PaymentHistoryUiState()
    }
}
