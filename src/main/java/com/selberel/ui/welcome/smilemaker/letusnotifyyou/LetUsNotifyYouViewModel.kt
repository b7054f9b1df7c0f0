/*
 * Drives a phone-number opt-in screen. It loads screen content chosen by MTP status and lets the
 * user type a number. It records a lead when the user submits, when the user declines, or
 * automatically after five minutes. All three paths end in setLeadsCaptureInfo. The pending
 * TimerTask is shared state that submit, decline and onCleared cancel, so the automatic path does
 * not fire a second capture. If initUserInfo is not called before a path runs, the lead is sent
 * with an empty first name.
 */
package com.selberel.ui.welcome.smilemaker.letusnotifyyou

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.heapanalytics.android.Heap
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.Platform
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.mtp.MTPState
import com.selberel.data.repository.MtpRepository
import com.selberel.ui.base.MviViewModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LetUsNotifyYouViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val mtpRepository: MtpRepository,
    private val storageManager: StorageManager,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<LetUsNotifyYouUiState, LetUsNotifyYouEvent>() {

    val idLocale = contentfulRepository.getCountry()

    /**
     * The UI state carries the handler references, so the view calls back into this model through
     * the state.
     */
    override val initialUiState = LetUsNotifyYouUiState(
        isLoading = false,
        updatePhoneNumber = ::updatePhoneNumber,
        onSubmitClicked = ::onSubmitClicked,
        onNoThanksClicked = ::onNoThanksClicked,
        locale = idLocale
    )

    private var email: String = storageManager.getSmileMakerEmail().orEmpty()
    private val accountId: String = storageManager.getAccountId()
    private var timer: TimerTask? = null
    private var timeoutTimer: Timer? = null
    private var firstName: String = ""

    companion object {
        private const val TIMEOUT: Long = 5 * 60 * 1000 // five minutes in millis
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        timeoutTimer?.cancel()
    }

    override fun initialize(lifecycle: Lifecycle) {
        analyticsManager.trackHeapEvent("smp_android_view_phone_capture")
        updateContentfulInfo()
        storageManager.setBooleanPreference("SHOW_CONTACT_INFORMATION_SCREEN", false)

        // If the user does nothing before the timeout, continue without a phone number
        val timeout = Timer()
        // The task runs on the Timer's own thread and launches a coroutine for the capture; the
        // empty number means no consent is posted.
        val task = object : TimerTask() {
            override fun run() {
                launch { setLeadsCaptureInfo("") }
            }
        }
        timeout.schedule(task, TIMEOUT)
        timer = task
        timeoutTimer = timeout
    }

    fun initUserInfo(firstName: String) {
        this.firstName = firstName
    }

    fun updateContentfulInfo() = launch(Dispatchers.IO) {
        val status = mtpRepository.getMtpStatus()
        // INCOMPLETE selects one content entry, and every other status selects the other.
        val contentfulId = if (status == MTPState.INCOMPLETE) "59yQqzQyZ8tUHZnSBNqFgt" else "61O8daKdGoBc0jD38AOXYc"
        val contentful = contentfulRepository.fetchViewBasicById(contentfulId)
        updateUiState { copy(viewBasic = contentful) }
    }

    private fun updatePhoneNumber(text: String) = launch {
        // Any edit enables submit, even one that leaves the field empty.
        updateUiState { copy(phoneNumber = text, phoneNumberAllowErrors = true) }
    }

    private fun onSubmitClicked(phoneNumber: String) = launch {
        // Cancelling first keeps the five-minute task from posting a second lead after this one.
        timer?.cancel()
        timeoutTimer?.cancel()
        analyticsManager.trackHeapEvent("smp_android_sms_tap_opt_in")
        setLeadsCaptureInfo(phoneNumber)
    }

    private suspend fun setLeadsCaptureInfo(phoneNumber: String) {
        updateLoading(true)
        try {
            // Post lead and if phone SMS, post opt in
            mtpRepository.postLeadsCapture(firstName, email, phoneNumber, Heap.getUserId()).successOrCrash()

            // A number of only spaces counts as empty after trim, so no consent is recorded for
            // it.
            if (phoneNumber.trim().isNotEmpty()) {
                mtpRepository.postRecordConsent(accountId, "1uX1GzgPMlZI0uCfF08rRt").successOrCrash()
            }

            storageManager.setBooleanPreference("SHOW_WAITING_ROOM", true)

            val accountId = storageManager.getAccountId()
            val status = mtpRepository.getMtpStatus()
            // This uses the same status test as updateContentfulInfo: INCOMPLETE logs a skipped
            // scan, and any other status logs a completed one.
            val event = if (status == MTPState.INCOMPLETE) "user_skips_scan" else "user_completes_scan"

            analyticsManager.logEvent(
                message = event,
                attributes = mapOf("accountId" to accountId),
                platforms = listOf(Platform.BRANCH)
            )
            pushEvent(LetUsNotifyYouEvent.NextPage)
            updateLoading(false)
        } catch (e: Exception) {
            updateLoading(false)
            pushEvent(LetUsNotifyYouEvent.ShowGenericError)
        }
    }

    private fun updateLoading(loading: Boolean) = viewModelScope.launch {
        updateUiState { copy(isLoading = loading) }
    }

    private fun onNoThanksClicked() = launch {
        // Declining still posts a lead, with an empty phone number.
        timer?.cancel()
        timeoutTimer?.cancel()
        analyticsManager.trackHeapEvent("smp_android_tap_no_thanks_opt_in")
        setLeadsCaptureInfo("")
    }
}
