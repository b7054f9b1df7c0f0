/*
 * Hosts the face-scan screen: once camera permission is held, it composes the camera view with a
 * single-thread executor and an injected view model. It also reports entering and leaving to
 * analytics. The camera shows when permission was already granted or when the dialog returns a
 * grant. The executor lives from onCreate to onDestroy.
 */
package com.selberel.smile_scanning

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCaptureException
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selberel.smile_scanning.ui.FaceMeshCameraView
import com.selberel.smile_scanning.ui.theme.SmileScanningTheme
import com.selberel.smile_scanning.ui.viewmodel.LiveLobbyViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.android.ext.android.inject

class FaceScanActivity : ComponentActivity() {

    lateinit var cameraExecutor: ExecutorService
    private var photoUri: Uri? = null

    val viewModel by inject<LiveLobbyViewModel>()

    /**
     * Compose state read inside setContent, and setting it to true makes the camera view appear.
     */
    var shouldShowCamera = mutableStateOf(false)

    private var shouldShowPhoto = mutableStateOf(false)

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. A
     * denial only logs and leaves the camera hidden.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Log.i("Permission", "Permission granted")
                shouldShowCamera.value = true
            } else {
                Log.i("Permission", "Permission denied")
            }
        }

    // Ignore the system font scale
    override fun attachBaseContext(newBase: Context?) {
        val overrideConfiguration = Configuration(newBase?.resources?.configuration)
        overrideConfiguration.fontScale = 1.0f
        // Applied before super.attachBaseContext so the copied configuration, with its scale
        // pinned at 1.0, is in place before any resources load.
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SmileScanningTheme {
                if (shouldShowCamera.value) {
                    FaceMeshCameraView(
                        cameraExecutor,
                        viewModel
                    ) { e: ImageCaptureException -> Log.e("Camera Error", "View error:", e) }

                    // Called from composition, so it fires whenever this branch composes while the
                    // camera is shown.
                    AnalyticsImpl.shared().trackEvent(LiveLobbyEvents.ENTERED_LIVE_LOBBY)
                }
            }
        }

        requestCameraPermission()
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    private fun requestCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                Log.i("Permission", "Permission previously granted")
                shouldShowCamera.value = true
            }

            // When a rationale is due, it logs and asks for permission again.
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            ) -> {
                Log.i("Permission", "Show camera permissions dialog")
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }

            else -> requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroy() {
        AnalyticsImpl.shared().trackEvent(LiveLobbyEvents.LEFT_LIVE_LOBBY)
        super.onDestroy()
        cameraExecutor.shutdown()
    }
}
