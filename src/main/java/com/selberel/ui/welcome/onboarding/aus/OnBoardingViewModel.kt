/*
 * Drives the onboarding welcome screen as an MVI view model. Its initial UI state carries click
 * callbacks that push navigation events. On initialize it loads screen content and a checkout link
 * on the IO dispatcher and merges both into the state. It can place a push-permission dialog in
 * the state, and every button and dismiss path of that dialog removes it through clearDialog.
 * Stored boolean preferences, which default to false, answer whether the contact-information and
 * waiting-room screens apply.
 */
package com.selberel.ui.welcome.onboarding.aus

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.utils.providers.toTextInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val storageManager: StorageManager,
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<OnBoardingUiState, OnBoardingEvent>() {

    /**
     * Each flag calls getCountry once, at construction. The three codes differ, so at most one
     * flag is true, and any other country leaves all three false.
     */
    val isAusLocale: Boolean = contentfulRepository.getCountry() == "AU"
    val isUKLocale: Boolean = contentfulRepository.getCountry() == "GB"
    val isUSLocale: Boolean = contentfulRepository.getCountry() == "US"
    /**
     * Written only by updateContentfulInfo and null until that coroutine finishes.
     */
    private var checkOutUrl: String? = null

    /**
     * Get started goes through onLaunchSmileMaker so analytics are tracked before its event.
     * Sign-in and learn-more push their events directly.
     */
    override val initialUiState: OnBoardingUiState = OnBoardingUiState(
        loader = LoaderUiState(label = R.string.sign_in_loading.toTextInfo()),
        onSignInClicked = {
            pushEvent(OnBoardingEvent.SignInClick)
        },
        onLearnMoreClicked = {
            pushEvent(OnBoardingEvent.LearnMoreClick)
        },
        onGetStartedClicked = this::onLaunchSmileMaker,
    )

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    /**
     * The two fetches run one after the other, then a single copy sets both fields, so the state
     * never holds one without the other.
     */
    private fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        val screenOnBoardingWelcome =
            contentfulRepository.fetchScreenOnboardingWelcome("6kBNTMZ94wbMqIUMFjzn4")
        checkOutUrl = contentfulRepository.fetchMicroCopy("357cUF82eMQIHz7x5Y9Ht9")

        updateUiState {
            it.copy(
                smpOnBoardingWelcome = screenOnBoardingWelcome,
                checkOutUrl = checkOutUrl,
            )
        }
    }

    fun showContactInformationScreen(): Boolean {
        return storageManager.getBooleanPreference("SHOW_CONTACT_INFORMATION_SCREEN", false)
    }

    /**
     * Both analytics events are sent before GetStartedClick is pushed.
     */
    private fun onLaunchSmileMaker() {
        analyticsManager.trackSwrveEvent("app.onboarding.launch.smile.maker")
        analyticsManager.trackHeapEvent("smp_android_get_started_ws")
        pushEvent(OnBoardingEvent.GetStartedClick)
    }

    // Shows the push notification dialog only on Android 13+ when permission is missing and no rationale is due
    fun pushNotificationPermission(
        isGranted: Boolean,
        shouldShowDialog: Boolean,
    ) = viewModelScope.launch {
        if (Build.VERSION.SDK_INT < 33) {
            return@launch
        }
        if (isGranted) {
            return@launch
        }
        // When shouldShowDialog is true, the state is left unchanged.
        if (!shouldShowDialog) {
            updateUiState {
                // The positive button clears the dialog first, then pushes the permission request
                // event.
                it.copy(dialog = SdcDialogUiState(
                    primaryCTA = ButtonUiState(
                        text = R.string.push_notifications_permission_cta_positive.toTextInfo(),
                        onClick = {
                            clearDialog()
                            pushEvent(OnBoardingEvent.RequestPushNotificationsPermission)
                        }
                    ),
                    secondaryCTA = ButtonUiState(
                        text = R.string.push_notifications_permission_cta_negative.toTextInfo(),
                        theme = SdcButtonTheme.outline,
                        onClick = ::clearDialog
                    ),
                    title = R.string.push_notifications_permission_title.toTextInfo(),
                    description = R.string.push_notifications_permission_desc.toTextInfo(),
                    onDismissClick = { clearDialog() },
                    onCloseClick = { clearDialog() },
                ))
            }
        }
    }

    /**
     * It returns the launched Job, which the button and dismiss callbacks ignore. The dialog
     * disappears once the update runs.
     */
    private fun clearDialog() = viewModelScope.launch {
        updateUiState {
            it.copy(dialog = null)
        }
    }

    /**
     * Returns false when the preference has never been stored.
     */
    fun showWaitingRoom(): Boolean {
        return storageManager.getBooleanPreference("SHOW_WAITING_ROOM", false)
    }

    companion object {
        const val ENV_DEV = "DEV"
        const val ENV_STAGE = "STAGE"
    }
}
