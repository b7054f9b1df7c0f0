/*
 * Exposes a screen state for payment details, filled from two sources: three content entries
 * fetched once when the view model is created, and payment details pushed in later through
 * updatePaymentInfo. Both writers copy the current state, so each keeps the fields set by the
 * other. Button handlers read the payment details already in the state and emit one-shot URL
 * events. Toolbar back and close taps arrive as HdfEvent values on a separate stream.
 */
package com.selberel.ui.profile.payments.hfd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.Payment
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.base.uiState.ToolbarUiState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HfdViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    private val _hfdScreen = MutableLiveData<HfdScreen>()
    val screen: LiveData<HfdScreen>
        get() = _hfdScreen

    private val _makePaymentEvent = MutableLiveData<Event<String>>()
    fun makePaymentEvent(): LiveData<Event<String>> {
        return _makePaymentEvent
    }

    private val _hfdAccountEvent = MutableLiveData<Event<String>>()
    fun hfdAccountEvent(): LiveData<Event<String>> {
        return _hfdAccountEvent
    }

    internal val _events = MutableLiveData<Event<HdfEvent>>()
    fun onEvent(): LiveData<Event<HdfEvent>> {
        return _events
    }

    init {
        updateContentfulInfo()
    }

    /**
     * Runs once from init. The three fetches run one after another inside the coroutine, and the
     * state is written only after all of them return. A missing profile title becomes an empty
     * toolbar title.
     */
    private fun updateContentfulInfo() = viewModelScope.launch {
        // Contentful entry ids
        val miniSmile = contentfulRepository.fetchCardMini("7KriAXndZhbHouWEL0hytD")
        val miniShield = contentfulRepository.fetchCardMini("5CLOycrfbZg6s4UqjnrTih")
        val profileTab = contentfulRepository.fetchScreenProfileTabById("3JzydLupTxdCPGd1n24VDR")
        val toolbarUiState = ToolbarUiState(
            title = profileTab?.title ?: "",
            showBackButton = true,
            onClickBackButton = { _events.postEvent(HdfEvent.Back) },
            onClickCloseButton = { _events.postEvent(HdfEvent.Close) }
        )

        // Reads the current state after the fetches have suspended. Payment details posted in the
        // meantime are therefore kept rather than overwritten.
        val newUiState = getOldScreenOrNew().copy(
            contentScreen = miniShield,
            makePaymentContentScreen = miniSmile,
            profileTab = profileTab,
            toolbar = toolbarUiState
        )
        _hfdScreen.value = newUiState
    }

    fun updatePaymentInfo(paymentInfo: Payment) = viewModelScope.launch {
        val newUiState = getOldScreenOrNew().copy(
            paymentInfo = paymentInfo
        )
        _hfdScreen.value = newUiState
    }

    /**
     * Does nothing until payment details carrying a non-empty url have been set. Each emitted
     * Event wraps the url for a single delivery.
     */
    fun onHfdAccountButtonClicked() {
        val paymentDetails = screen.value?.paymentDetails
        val url = paymentDetails?.url
        if (!url.isNullOrEmpty()) {
            _hfdAccountEvent.value = Event(url)
        }
    }

    fun onMakePaymentButtonClicked() {
        val paymentDetails = screen.value?.paymentDetails
        val paymentUrl = paymentDetails?.paymentUrl
        if (!paymentUrl.isNullOrEmpty()) {
            _makePaymentEvent.value = Event(paymentUrl)
        }
    }

    /**
     * Falls back to a default screen before any update, so the first copy starts from defaults.
     */
    private fun getOldScreenOrNew(): HfdScreen {
        return _hfdScreen.value ?: HfdScreen()
    }

    sealed class HdfEvent {
        object Back : HdfEvent()
        object Close : HdfEvent()
    }
}
