/*
 * Builds and updates the profile screen's UI state. The initial state wires each UI listener to
 * push a matching ProfileEvent. initialize starts two IO coroutines that collect repository
 * streams while the lifecycle allows, turning network status into an error banner and copying each
 * user profile into state. It then loads the profile tab content and starts a user profile fetch,
 * whose result reaches the UI only through the collected profile stream.
 */
package com.selberel.ui.profile.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import com.selberel.R
import com.selberel.data.api.NetworkStatus
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.UserRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.ErrorUiState
import com.selberel.ui.shared.viewmodels.mapResultToNetworkStatus
import com.selberel.utils.collectWithLifecycle
import com.selberel.utils.providers.toTextInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileViewModel (
    private val userRepository: UserRepository,
    private val contentfulRepository: ContentfulRepository
) : MviViewModel<ProfileUiState, ProfileEvent>() {

    override val initialUiState = ProfileUiState(
        isLegacyUi = contentfulRepository.getLocale() != LOCALE_AUSTRALIA,
        onUserCardClicked = {
            pushEvent(ProfileEvent.UserCardClick(it))
        },
        onTreatmentPlanClicked = { pushEvent(ProfileEvent.TreatmentPlanClick) },
        onPaymentClicked = {
            pushEvent(ProfileEvent.PaymentClick(it))
        },
        onAppSettingsClicked = {
            pushEvent(ProfileEvent.AppSettingClick)
        },
        onLegalClicked = {
            pushEvent(ProfileEvent.LegalClick)
        }
    )

    override fun initialize(lifecycle: Lifecycle) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.networkStatusLiveData.asFlow()
                .collectWithLifecycle(lifecycle) { result ->
                    val networkStatus = result.mapResultToNetworkStatus().status

                    // Timeout, no-connection and unknown-host statuses show the offline banner and
                    // success clears it; any other status leaves the current banner unchanged.
                    when (networkStatus) {
                        NetworkStatus.ERROR_TIMEOUT,
                        NetworkStatus.ERROR_NO_INTERNET_CONNECTION,
                        NetworkStatus.ERROR_UNKNOWN_HOST -> {
                            updateUiState {
                                copy(error = ErrorUiState(R.string.no_internet_connection_banner_title.toTextInfo()))
                            }
                        }
                        NetworkStatus.SUCCESS -> updateUiState { copy(error = null) }
                        else -> Unit
                    }
                }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Each emitted user replaces the user in state, so a profile loaded by updateUser
            // shows up here.
            userRepository.userProfileRepositoryData.collectWithLifecycle(lifecycle) { user ->
                updateUiState { copy(user = user) }
            }
        }
        updateContentfulInfo()
        updateUser()
    }

    private fun updateUser() = viewModelScope.launch(Dispatchers.IO) {
        userRepository.getUserProfile()
    }

    fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        // The fetch waits 500 ms; the method is public, so callers can run it again to refresh the
        // tab.
        delay(500)
        val profileTab = contentfulRepository.fetchScreenProfileTabById(SCREEN_PROFILE_TAB_ID)
        updateUiState {
            copy(profileTab = profileTab)
        }
    }

    companion object {
        const val LOCALE_AUSTRALIA = "en-AU"

        const val SCREEN_PROFILE_TAB_ID = "2zmNem5F66oeOC6f9bZF3M"
    }
}
