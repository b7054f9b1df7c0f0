/*
 * Builds the scanning screen: it keeps the display awake, then shows the camera preview, the
 * ready-to-start dialog and the overlay once camera permission is known, or a permission prompt
 * otherwise. Dialog visibility and permission both come from the session view model's LiveData, so
 * the screen recomposes as they change. The dialog's button writes back through the view model to
 * hide the dialog.
 */
package com.selberel.smile_scanning.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.content.ContextCompat
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.ui.needhelp.DialogScanner
import com.selberel.smile_scanning.ui.needhelp.NeedHelpTutorialUiState
import com.selberel.smile_scanning.ui.needhelp.NeedHelpTutorialViewModel
import com.selberel.smile_scanning.ui.needhelp.NeedHelpUiText
import com.selberel.smile_scanning.ui.viewmodel.ScanningSessionViewModel
import java.util.concurrent.ExecutorService

/**
 * Every entry must be granted for hasPermissions to return true.
 */
private val PERMISSIONS_REQUIRED = arrayOf(
    android.Manifest.permission.CAMERA
)

@Composable
fun MainCompose(
    viewModel: ScanningSessionViewModel,
    needHelpTutorialViewModel: NeedHelpTutorialViewModel,
    cameraExecutor: ExecutorService
) {
    // Starts as true until the LiveData has a value, so the dialog shows on first composition.
    val showDialog by viewModel.showDialogState.observeAsState(true)
    // Rebuilt on every recomposition from the current showDialog, with arguments passed by
    // position.
    val dialogState = NeedHelpTutorialUiState(
        showDialog,
        null,
        NeedHelpUiText.ResID(R.string.ready_to_start_title),
        NeedHelpUiText.BulletInverted(
            R.string.ready_to_start_first_check,
            R.string.ready_to_start_first_check_bold
        ),
        NeedHelpUiText.BulletInverted(
            R.string.ready_to_start_second_check,
            R.string.ready_to_start_second_check_bold
        ),
        NeedHelpUiText.BulletMid(
            R.string.ready_to_start_third_check,
            R.string.ready_to_start_third_check_blond,
            R.string.ready_to_start_third_check_b
        ),
        NeedHelpUiText.ResID(R.string.ready_to_start_button),
        {
            // Button action: the dialog closes only once the view model's showDialogState emits
            // false.
            viewModel.showDialog(false)
        },
        null,
        R.drawable.ready_to_start_image
    )
    KeepScreenOn()
    // Check if permission granted
    val hasPermission = viewModel.hasPermission.observeAsState().value
    // The view-model flag catches a grant reported from the Permissions screen, while the direct
    // check catches one granted earlier, such as on a later launch; a null flag falls through to
    // the check.
    if (hasPermission == true || hasPermissions(LocalContext.current)) {
        CameraPreview(viewModel, cameraExecutor)
        DialogScanner(dialogState, showDialog = showDialog)
        OverlayView(viewModel, needHelpTutorialViewModel)
    } else {
        // The callback forwards the result into hasPermission, which switches to the camera branch
        // when it is true.
        Permissions(
            permission = android.Manifest.permission.CAMERA,
            navigateToMain = { viewModel.hasPermission(it) }
        )
    }
}

// Keeps the screen on while this composable is in the composition
@Composable
fun KeepScreenOn() {
    val currentView = LocalView.current
    DisposableEffect(Unit) {
        currentView.keepScreenOn = true
        onDispose {
            // Clearing the flag on dispose keeps the screen from staying awake after this
            // composable leaves.
            currentView.keepScreenOn = false
        }
    }
}

/** Convenience method used to check if all permissions required by this app are granted */
private fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
    // With only CAMERA listed, this is true just when the camera permission is granted.
    ContextCompat.checkSelfPermission(
        context,
        it
    ) == PackageManager.PERMISSION_GRANTED
}
