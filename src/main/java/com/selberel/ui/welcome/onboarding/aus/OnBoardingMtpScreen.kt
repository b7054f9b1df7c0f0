/*
 * Runs the first onboarding screen in Compose. It reads UI state from the view model and sends the
 * view model's one-shot events to navigation targets or to a notification permission request. On
 * first composition it also reports the current notification permission status to the view model
 * once. The content and dialog are drawn only after loading ends.
 */
package com.selberel.ui.welcome.onboarding.aus

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.NavGraphs
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.CameraPermissionsScreenDestination
import com.selberel.destinations.ContactInformationScreenDestination
import com.selberel.destinations.LearnMoreMtpScreenDestination
import com.selberel.theme.composables.SdcDialog
import com.selberel.ui.welcome.onboarding.aus.composables.OnBoardingMtpView
import org.koin.androidx.compose.koinViewModel

/**
 * The start flag makes this destination the entry point of the onboarding graph.
 */
@OnBoardingNavGraph(start = true)
@Composable
@Destination
fun StartMtpOnBoardingScreen(
    navigator: DestinationsNavigator,
    model: OnBoardingViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val uiState = model.observeUiState()
    val context = LocalContext.current

    // The result is ignored here; the request is only launched when the view model emits its
    // event.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { }
    )

    // This is checked on every recomposition, so navigation is requested again for each
    // recomposition while this returns true.
    LaunchedEffect(Unit) {
        if (model.showContactInformationScreen()) {
            navigator.navigate(ContactInformationScreenDestination())
        }
    }

    // The Unit key runs this block once per entry into composition, so initialization, observer
    // setup and the permission report happen in that order.
    LaunchedEffect(key1 = Unit) {
        model.initialize(lifecycleOwner.lifecycle)

        // The observer is tied to lifecycleOwner, so events arrive only while that owner's
        // lifecycle allows.
        model.onEvent().observeEvent(lifecycleOwner) {
            when (it) {
                OnBoardingEvent.SignInClick ->
                    navigator.navigate(NavGraphs.auth)
                OnBoardingEvent.LearnMoreClick ->
                    navigator.navigate(LearnMoreMtpScreenDestination)
                OnBoardingEvent.GetStartedClick ->
                    navigator.navigate(CameraPermissionsScreenDestination)
                OnBoardingEvent.RequestPushNotificationsPermission -> {
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        val permissionCheckResult = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        )

        // The context must be an Activity here, or the cast throws.
        val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            context as Activity,
            Manifest.permission.POST_NOTIFICATIONS
        )

        // The model gets whether permission is already granted and whether a rationale should be
        // shown.
        model.pushNotificationPermission(
            PackageManager.PERMISSION_GRANTED == permissionCheckResult,
            shouldShowRequestPermissionRationale
        )
    }

    // While loading, nothing is drawn, not even the dialog.
    if (!uiState.value.isLoading) {
        OnBoardingMtpView(onBoardingUiState = uiState.value)
        SdcDialog(state = uiState.value.dialog)
    }
}


/**
 * The intent starts only when some installed activity can handle the URL; otherwise nothing
 * happens.
 */
private fun navigateToCheckOutFlow(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}
