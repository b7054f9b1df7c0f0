/*
 * Builds and holds the state of a payment-plan profile screen and passes user actions to the view
 * as one-shot Event values. At creation it loads tab content, a notice and the locale from the
 * content repository in a coroutine, then merges them into the current screen state. Payment
 * details arrive separately through updatePaymentInfo. Both paths copy the existing state (or a
 * default), so the result of one is not lost when the other writes.
 */
package com.selberel.ui.profile.payments.smilepay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.ResourceManager
import com.selberel.data.model.local.Payment
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.base.uiState.ToolbarUiState
import kotlinx.coroutines.launch

class SmilePayViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val resourceManager: ResourceManager
) : ViewModel() {

    private val _smilePayScreen = MutableLiveData<SmilePayScreen>()
    val screen: LiveData<SmilePayScreen> = _smilePayScreen

    private val _showAllPaymentsEvent = MutableLiveData<Event<Boolean>>()
    fun showAllPaymentsEvent(): LiveData<Event<Boolean>> = _showAllPaymentsEvent

    private val _openChatEvent = MutableLiveData<Event<String>>()
    fun openChatEvent(): LiveData<Event<String>> = _openChatEvent

    private val _events = MutableLiveData<Event<SmilePayEvent>>()
    fun onEvent(): LiveData<Event<SmilePayEvent>> = _events

    /**
     * Loading starts as soon as the ViewModel is created, so the first screen value can appear
     * before any payment is supplied.
     */
    init {
        updateContentfulInfo()
    }

    private fun updateContentfulInfo() =
        viewModelScope.launch {
            val tabInfo = contentfulRepository.fetchScreenProfileTabById("3qhsZdzFDzOBL8DQ9IsT1V")
            val notice = contentfulRepository.fetchMicroCopy("4Twxj1dcJtK67C1rMFGx3a")
            val locale = contentfulRepository.getLocale()
            val toolbar = ToolbarUiState(
                title = tabInfo?.title ?: "",
                showBackButton = true,
                onClickCloseButton = { _events.postEvent(SmilePayEvent.Close) },
                onClickBackButton = { _events.postEvent(SmilePayEvent.Back) },
            )
            // The current state is read only after the fetches return, so a payment set in the
            // meantime is carried into the new copy.
            val screen = getOldScreenOrNew().copy(
                profileTab = tabInfo,
                locale = locale,
                errorMessage = notice,
                toolbar = toolbar
            )
            // Assigning value directly relies on viewModelScope running on the main thread.
            _smilePayScreen.value = screen
        }

    fun updatePaymentInfo(paymentInfo: Payment) = viewModelScope.launch {
        val screen = getOldScreenOrNew().copy(paymentInfo = paymentInfo)
        _smilePayScreen.value = screen
    }

    fun onAllPaymentsButtonClicked() {
        _showAllPaymentsEvent.value = Event(true)
    }

    fun onChatButtonClicked() {
        _openChatEvent.value = Event("5733u000000Q0Ga")
    }

    /**
     * Until a screen is stored, the fallback carries only the past-due default text under a fixed
     * key.
     */
    private fun getOldScreenOrNew(): SmilePayScreen {
        return _smilePayScreen.value ?: SmilePayScreen(
            defaults = mapOf(
                "7PX0JTctHw7MrSShzfO2V" to resourceManager.getString(R.string.default_amount_past_due)
            )
        )
    }

    /**
     * Returns true for every call and reads no screen state.
     */
    fun togglePastDue(): Boolean = true

    /**
     * Posted only by the toolbar callbacks built in updateContentfulInfo.
     */
    sealed class SmilePayEvent {
        object Close : SmilePayEvent()
        object Back : SmilePayEvent()
    }
}
