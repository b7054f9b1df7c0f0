package com.selberel.ui.welcome.smilemaker.cameraPermission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.ContactInformationScreenDestination
import com.selberel.smile_scanning.FaceScanActivity
import com.selberel.smile_scanning.SmileScanningActivityContract
import com.selberel.smile_scanning.domain.UserIdentity
import com.selberel.theme.composables.FullLoaderWhite
import com.selberel.theme.composables.SdcDialog
import org.koin.androidx.compose.koinViewModel

/**
 * Asks for the camera before a smile scan: the dialog's primary button requests the permission,
 * a grant leads on to the smile scanner, whose result leads to the contact information step, a
 * refusal opens the app's settings, and the secondary button, dismiss or back return to the
 * onboarding.
 */
@Composable
fun CameraPermissionsScreen(
    navigator: DestinationsNavigator,
    viewModel: CameraPermissionViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val state = viewModel.observeUiState()

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = viewModel::handleCameraPermissionResult
    )

    // The live lobby comes first; its Start Scan (RESULT_OK) opens the guided scan for this account.
    val scanLauncher = rememberLauncherForActivityResult(SmileScanningActivityContract()) {
        navigator.navigate(ContactInformationScreenDestination())
    }
    val liveLobbyLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) scanLauncher.launch(UserIdentity.AccountID(viewModel.accountId ?: ""))
    }

    LaunchedEffect(Unit) {
        viewModel.initialize(lifecycleOwner.lifecycle)
        viewModel.onEvent().observeEvent(lifecycleOwner) { event ->
            when (event) {
                CameraPermissionEvent.RequestPermission -> {
                    viewModel.onStartScanClick()
                    launcher.launch(Manifest.permission.CAMERA)
                }
                CameraPermissionEvent.NavigateToOnboarding -> navigator.navigateUp()
                is CameraPermissionEvent.NavigateToSmileScanner ->
                    liveLobbyLauncher.launch(Intent(context, FaceScanActivity::class.java))
                CameraPermissionEvent.NavigateToAppSettingsScreen -> context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        }
    }

    if (state.value.isLoading) {
        FullLoaderWhite(state.value.loadingState)
    } else {
        SdcDialog(state.value.sdcDialog)
    }
}
