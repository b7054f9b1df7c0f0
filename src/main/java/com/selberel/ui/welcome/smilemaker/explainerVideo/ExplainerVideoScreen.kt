/*
 * Plays the explainer video and then settles the push-notification permission. The view model
 * decides each step, and this screen carries out whatever needs a context or launcher: the
 * permission check, the system request, the settings page and navigation. Both the check's outcome
 * and the request's result go back to the view model, which emits the next event.
 */
package com.selberel.ui.welcome.smilemaker.explainerVideo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.WaitingRoomScreenDestination
import com.selberel.theme.composables.SdcDialog
import com.selberel.ui.welcome.smilemaker.fullVideo.FullScreenVideo
import org.koin.androidx.compose.koinViewModel

/**
 * The explainer video, played once full screen. When it ends or is skipped, the push-notification
 * permission is checked: granted goes on to the waiting room, otherwise a dialog asks for it.
 */
@Composable
fun ExplainerVideoScreen(
    navigator: DestinationsNavigator,
    viewModel: ExplainerVideoViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val state = viewModel.observeUiState()

    // The granted flag from the system dialog is not passed on, because
    // onPushNotificationsPermissionsChange takes no arguments.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { viewModel.onPushNotificationsPermissionsChange() }
    )

    // Runs once per entry into the composition; initialize comes before the event observer.
    LaunchedEffect(Unit) {
        viewModel.initialize(lifecycleOwner.lifecycle)
        viewModel.onEvent().observeEvent(lifecycleOwner) { event ->
            when (event) {
                ExplainerVideoEvent.VerifyPushNotificationPermission -> {
                    // Reads the current grant state of the permission at the moment the event
                    // arrives.
                    val granted = ContextCompat.checkSelfPermission(
                        context, Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                    // The rationale can only be asked of an Activity, so a non-activity context
                    // counts as not denied. For example, it is false before the first request,
                    // true after one refusal, and false again once the user has refused for good.
                    val alreadyDenied = (context as? Activity)?.let {
                        ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.POST_NOTIFICATIONS)
                    } ?: false
                    viewModel.pushNotificationsPermissionsState(granted, alreadyDenied)
                }
                ExplainerVideoEvent.NavToWaitingRoom -> navigator.navigate(WaitingRoomScreenDestination())
                ExplainerVideoEvent.RequestPushNotificationsPermission ->
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                // Opens this app's details page in system settings, where a permission refused for
                // good can still be granted.
                ExplainerVideoEvent.ShowDeviceSettingsPermission -> context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        }
    }

    // repeatModeOn is false, so the video plays once and onVideoEnded can fire; onBack leaves the
    // screen.
    if (state.value.showVideo) {
        FullScreenVideo(
            media = state.value.media,
            onBack = { navigator.navigateUp() },
            onSkip = state.value.onSkip,
            repeatModeOn = false,
            onVideoEnded = state.value.onVideoEnded
        )
    }
    // Composed whether or not the video is showing; whether anything appears is left to the dialog
    // state.
    SdcDialog(state.value.dialog)
}
