/*
 * Runs the explainer video screen: it picks a video by device region, logs analytics when the
 * video starts, is skipped or ends, and then moves the user on once push-notification permission
 * is settled. Skipping or finishing pushes a verification event, and
 * pushNotificationsPermissionsState either navigates or hides the video and shows a dialog. The
 * dialog offers a permission request, the device settings or deferral. Once the dialog has been
 * shown, showVideo stays false, so later permission changes navigate straight to the waiting room.
 */
package com.selberel.ui.welcome.smilemaker.explainerVideo

import androidx.lifecycle.Lifecycle
import com.selberel.R
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.utils.providers.MediaInfo
import com.selberel.utils.providers.toTextInfo
import java.util.Locale

class ExplainerVideoViewModel constructor(
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<ExplainerVideoUiState, ExplainerVideoEvent>() {

    override val initialUiState: ExplainerVideoUiState get() = ExplainerVideoUiState(
        media = media,
        onSkip = ::onSkipClick,
        onVideoEnded = ::onVideoEnded,
        onBack = {}
    )

    // US devices get the US video, every other country the AUS one
    val media = (Locale.getDefault().country.uppercase(Locale.getDefault()) == DEFAULT_COUNTRY)
        .let {
            // A locale with no country, such as a language-only one, gives an empty code and so
            // gets the AUS video.
            if (it) MediaInfo.VideoRes(R.raw.general_explainer_video_us)
            else MediaInfo.VideoRes(R.raw.general_explainer_video_aus)
        }

    override fun initialize(lifecycle: Lifecycle) {
    }

    fun onVideoStart() {
        analyticsManager.trackHeapEvent("smp_android_start_video")
    }

    fun onPushNotificationsPermissionsChange() {
        // showVideo is set false only in the denied branch below, so permission changes while the
        // video plays are ignored.
        if (currentUiState.showVideo) return

        pushEvent(ExplainerVideoEvent.NavToWaitingRoom)
    }

    fun pushNotificationsPermissionsState(isGranted: Boolean, alreadyDenied: Boolean) =
        launch {
            // Example: with isGranted true the user navigates at once; with false the video is
            // hidden and the dialog replaces it.
            if (isGranted) {
                pushEvent(ExplainerVideoEvent.NavToWaitingRoom)
            } else {
                // The primary button asks again only when alreadyDenied is false, otherwise it
                // sends the user to device settings; every button, dismiss and cancel clears the
                // dialog first.
                updateUiState {
                    copy(
                        showVideo = false,
                        dialog = SdcDialogUiState(
                            title = "Allow notifications so we can alert you when your Custom Smile Plan is ready.".toTextInfo(),
                            description = "You'll see how BrightAlign aligners will straighten your teeth.".toTextInfo(),
                            primaryCTA = ButtonUiState(
                                text = "Allow notifications".toTextInfo(),
                                onClick = {
                                    clearDialog()

                                    if (!alreadyDenied)
                                        pushEvent(ExplainerVideoEvent.RequestPushNotificationsPermission)
                                    else
                                        pushEvent(ExplainerVideoEvent.ShowDeviceSettingsPermission)
                                }
                            ),
                            secondaryCTA = ButtonUiState(
                                text = "Remind me later".toTextInfo(),
                                theme = SdcButtonTheme.outline,
                                onClick = {
                                    clearDialog()

                                    pushEvent(ExplainerVideoEvent.NavToWaitingRoom)
                                }
                            ),
                            onDismissClick = ::clearDialog,
                            onCloseClick = ::clearDialog
                        )
                    )
                }
            }
        }

    /**
     * Only the dialog is removed; showVideo stays false, which keeps later permission changes
     * navigating.
     */
    private fun clearDialog() = launch {
        updateUiState {
            copy(
                dialog = null
            )
        }
    }

    /**
     * Skipping and finishing lead to the same verification event and differ only in the analytics
     * name.
     */
    private fun onSkipClick() {
        analyticsManager.trackHeapEvent("smp_android_tap_skip_video")
        pushEvent(ExplainerVideoEvent.VerifyPushNotificationPermission)
    }

    private fun onVideoEnded() {
        analyticsManager.trackHeapEvent("smp_android_finished_video")
        pushEvent(ExplainerVideoEvent.VerifyPushNotificationPermission)
    }

    companion object {
        /**
         * Matched against the default locale's country code after upper-casing.
         */
        const val DEFAULT_COUNTRY = "US"
    }
}
