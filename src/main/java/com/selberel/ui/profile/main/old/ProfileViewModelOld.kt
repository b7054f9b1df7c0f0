/*
 * Maps the repository's user profile flow into LiveData for the profile screen, and each emitted
 * profile sets the finance type, the payment-cell flag and a payment CTA label taken from
 * Contentful microcopy. Loads go to UserRepository in viewModelScope and pass silentLoading, which
 * stays false until the first profile arrives. Clicks and checks turn the current finance type and
 * user into one-shot Event values.
 */
package com.selberel.ui.profile.main.old

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.FinanceType
import com.selberel.data.model.local.User
import com.selberel.data.model.local.hasNullValues
import com.selberel.data.repository.UserRepository
import com.selberel.data.utils.Event
import com.selberel.ui.shared.viewmodels.BaseViewModel

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModelOld(
    private val userRepository: UserRepository,
    private val contentfulRepository: ContentfulRepository,
    analyticsManager: AnalyticsManager,
    storageManager: StorageManager,
) : BaseViewModel(userRepository, analyticsManager, storageManager) {

    /**
     * Becomes true after the first profile emission, so later loads pass true to the repository.
     */
    private var silentLoading = false
    var user: User? = null
    var showPaymentCell: Boolean = false

    /**
     * The mapping runs its side effects on every emission, and only while something observes this
     * LiveData, because the LiveData map is lazy.
     */
    val userProfileLiveData: LiveData<User?> =
        userRepository.userProfileRepositoryData.asLiveData().map {
            silentLoading = true
            getFinanceType(it)
            it
        }

    val financeTypeLD: MutableLiveData<FinanceType> = MutableLiveData()

    val showErrorBannerLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val _paymentProfileCtaLD: MutableLiveData<String> = MutableLiveData()
    val paymentProfileCtaLD: MutableLiveData<String>
        get() = _paymentProfileCtaLD

    private val _events: MutableLiveData<Event<ProfileViewModelEventOld>> = MutableLiveData()
    private val _smilePayClickedEvent: MutableLiveData<Event<FinanceType>> = MutableLiveData()

    fun onEvent(): LiveData<Event<ProfileViewModelEventOld>> = _events

    fun smilePayClickedEvent(): LiveData<Event<FinanceType>> = _smilePayClickedEvent

    fun getUserProfile() = viewModelScope.launch {
        userRepository.getUserProfile(silentLoading)
    }

    fun getInitialConfigUserProfile() = viewModelScope.launch {
        try {
            userRepository.getInitialConfigUserProfile(silentLoading)
            val customerId = userRepository.userProfileRepositoryData.asLiveData().value?.emailAddress
            // The email address is sent as the customer id, and both tracking calls run on
            // Dispatchers.IO.
            withContext(Dispatchers.IO) {
                analyticsManager.linkHeapToTealium(customerId)
                analyticsManager.trackTealiumEvent(
                    "user_login",
                    mapOf("customer_id" to customerId.toString())
                )
            }
        } catch (throwable: Throwable) {
            // A failure in loading or tracking is logged here and does not leave the coroutine.
            analyticsManager.logError("Exception: getInitialConfigUserProfile", throwable)
        }
    }

    /**
     * Takes the first character of each non-blank name and uppercases the pair, so "ada" and
     * "lovelace" give "AL", and a blank last name gives just "A".
     */
    fun getInitials(firstName: String?, lastName: String?): String =
        ("${if (!firstName.isNullOrBlank()) firstName.first() else ""}" +
                "${if (!lastName.isNullOrBlank()) lastName.first() else ""}").uppercase(Locale.getDefault())

    /**
     * Shows the timeout banner and hides it again after 3000 ms.
     */
    fun manageTimeOutErrorBannerDelay() {
        viewModelScope.launch {
            showErrorBannerLiveData.postValue(true)
            delay(3000)
            showErrorBannerLiveData.postValue(false)
        }
    }

    fun onPaymentOptionClicked() {
        // Does nothing until a profile has set a finance type.
        financeTypeLD.value?.let {
            _smilePayClickedEvent.value = Event(it)
        }
    }

    /**
     * Returns true when no user is set, without posting an event, and posts ErrorProfileValuesNull
     * only when a set user has null values.
     */
    fun userValuesNull(): Boolean {
        user?.let {
            return if (it.hasNullValues()) {
                _events.postValue(Event(ProfileViewModelEventOld.ErrorProfileValuesNull))
                true
            } else {
                false
            }
        } ?: return true
    }

    /**
     * A profile without a finance type leaves the finance type, the payment-cell flag and the CTA
     * label unchanged.
     */
    private fun getFinanceType(user: User?) {
        user?.let { profile ->
            profile.financeType?.let {
                // An unrecognized finance type falls back to FULL_PAY.
                FinanceType.getFinanceType(it)?.let { financeType ->
                    financeTypeLD.value = financeType
                } ?: run {
                    financeTypeLD.value = FinanceType.FULL_PAY
                }

                showPaymentCell = profile.payments

                financeTypeLD.value?.let {
                    getProfileScreenTab(it)
                }
            }
        }
    }

    private fun getProfileScreenTab(financeType: FinanceType) {
        // SMILE_PAY, HFD and TURNKEY share one microcopy key, and UNKNOWN has none, so it gets an
        // empty label.
        val labelKey: String? = when (financeType) {
            FinanceType.SMILE_PAY -> "61ZwfVGOaPKUQpzIq5rCRJ"
            FinanceType.HFD -> "61ZwfVGOaPKUQpzIq5rCRJ"
            FinanceType.TURNKEY -> "61ZwfVGOaPKUQpzIq5rCRJ"
            FinanceType.FULL_PAY -> "7F54jLUVhwcUONdq6L8IvW"
            FinanceType.ALLIANZ -> "62vEaJX0TfEii1EobeYuQk"
            FinanceType.UNKNOWN -> null
        }
        // A missing key, or a null microcopy result, sets the label to an empty string.
        _paymentProfileCtaLD.value = labelKey?.let {
            contentfulRepository.fetchMicroCopy(it)
        } ?: ""
    }
}
