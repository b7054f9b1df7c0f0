/*
 * Drives a camera-permission screen. On initialize it loads alert content off the main thread into
 * a two-button dialog with a loader label, and it resets the scan manager. Button clicks and the
 * permission result become one-shot events through pushEvent: request permission, go to
 * onboarding, open app settings, or open the smile scanner. Analytics calls record each step. A
 * private flag lets only the first granted result navigate to the scanner.
 */
package com.selberel.ui.welcome.smilemaker.cameraPermission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.Platform
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.managers.MTPManager
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.toTextInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraPermissionViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val manager: MTPManager,
    private val storageManager: StorageManager,
    private val analyticsManager: AnalyticsManager,
    private val mtpManager: MTPManager,
    private val firebaseGA4Manager: FirebaseGA4Manager
) : MviViewModel<CameraPermissionUiState, CameraPermissionEvent>() {

    /**
     * Set only when permission is granted, to the id read from storage just before navigating.
     */
    var accountId: String? = null

    /**
     * Once true it is never cleared here, so every later result, granted or not, is ignored for
     * the life of this ViewModel.
     */
    private var isLiveLobbyLaunched = false

    override val initialUiState get() = CameraPermissionUiState()

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
        manager.resetForNewScan()
    }

    /**
     * Runs on the IO dispatcher because the repository fetch may block, and the state update is
     * made from that same coroutine.
     */
    private fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        val localizationAlert = contentfulRepository.fetchViewAlertById("7Gm63r0wr1mVohjVWXxNje") ?: return@launch

        // A missing cta list gives empty button text instead of null.
        val primaryCtaText = localizationAlert.cta?.getOrNull(0)?.ctaText ?: ""
        val secondaryCtaText = localizationAlert.cta?.getOrNull(1)?.ctaText ?: ""

        updateUiState {
            // The primary button asks for the permission. The secondary button, dismissing and
            // back press all lead to onboarding, and the last two also clear the dialog first.
            copy(
                sdcDialog = SdcDialogUiState(
                    title = localizationAlert.headline.toTextInfo(),
                    description = localizationAlert.bodyCopyInfo,
                    primaryCTA = ButtonUiState(
                        text = primaryCtaText.toTextInfo(),
                        theme = SdcButtonTheme.filled,
                        onClick = { pushEvent(CameraPermissionEvent.RequestPermission) }
                    ),
                    secondaryCTA = ButtonUiState(
                        text = secondaryCtaText.toTextInfo(),
                        theme = SdcButtonTheme.outline,
                        onClick = { pushEvent(CameraPermissionEvent.NavigateToOnboarding) }
                    ),
                    onDismissClick = ::clearDialog,
                    onCloseClick = ::clearDialog
                ),
                loadingState = LoaderUiState(R.string.loading_AI_models.toTextInfo())
            )
        }
    }

    fun onStartScanClick() {
        analyticsManager.trackHeapEvent("smp_android_start_your_scan")
        firebaseGA4Manager.log("starts_scan")
    }

    /**
     * The enable-camera event fires on every grant, before the launch guard, so a repeated grant
     * is tracked again even though it no longer navigates.
     */
    fun handleCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            analyticsManager.trackHeapEvent("smp_android_enable_camera")
        }
        isCameraPermissionGranted(isGranted)
    }

    fun isCameraPermissionGranted(isGranted: Boolean) {
        if (isLiveLobbyLaunched) {
            return
        }
        // Example: a first true result hides the dialog, sets the flag and navigates, and any
        // later call returns at the guard. A false result before any grant opens app settings and
        // can repeat.
        if (isGranted) {
            val accountId = storageManager.getAccountId()

            analyticsManager.logEvent(
                message = "user_starts_scan",
                attributes = mapOf("accountId" to accountId),
                platforms = listOf(
                    Platform.BRANCH
                )
            )

            // Launched in a coroutine, so the dialog is cleared asynchronously while the
            // navigation event below is pushed right away.
            viewModelScope.launch {
                updateUiState {
                    copy(
                        sdcDialog = null
                    )
                }
            }
            isLiveLobbyLaunched = true
            this.accountId = accountId
            // Resets the scan again, here through the second MTPManager reference, after the reset
            // done in initialize.
            mtpManager.resetForNewScan()
            pushEvent(CameraPermissionEvent.NavigateToSmileScanner(accountId))
        } else {
            pushEvent(CameraPermissionEvent.NavigateToAppSettingsScreen)
        }
    }

    /**
     * Shared by dismiss and back press, so either one hides the dialog and then navigates to
     * onboarding, in that order within the coroutine.
     */
    private fun clearDialog() = viewModelScope.launch {
        updateUiState {
            copy(
                sdcDialog = null
            )
        }
        pushEvent(CameraPermissionEvent.NavigateToOnboarding)
    }
}
