/*
 * Hosts a guided scanning session: the activity builds the Compose navigation graph over two view
 * models and starts a session from the launch intent's identity extras. A sensor listener records
 * the latest device orientation, then locks the screen orientation and updates capture rotation.
 * Step changes re-check the orientation lock. The back button pauses the session behind a
 * three-choice dialog, and the session's finished signal stops it and returns RESULT_OK.
 */
package com.selberel.smile_scanning

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Bundle
import android.view.OrientationEventListener
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.selberel.smile_scanning.domain.UserIdentityEnum
import com.selberel.smile_scanning.domain.enumToIdentity
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.utils.DeviceOrientation
import com.selberel.smile_scanning.ui.navigation.NavGraph
import com.selberel.smile_scanning.ui.needhelp.NeedHelpTutorialViewModel
import com.selberel.smile_scanning.ui.setRotation
import com.selberel.smile_scanning.ui.viewmodel.ScanningSessionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmileScanningActivity : ComponentActivity() {

  /**
   * Intent extra keys that callers use to pass the user identity type name and its value.
   */
  companion object {
    const val USER_IDENTITY_TYPE = "USER_IDENTITY_TYPE"
    const val USER_IDENTITY_VALUE = "USER_IDENTITY_VALUE"
  }

  /**
   * Stays null until the first sensor callback, so the orientation lock is left alone and capture
   * rotation is 0.
   */
  internal var orientation: DeviceOrientation? = null

  private var orientationEventListener: OrientationEventListener? = null
  private val viewModel: ScanningSessionViewModel by viewModels {
    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
  }
  private val needHelpTutorialViewModel: NeedHelpTutorialViewModel by viewModels {
    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
  }

  override fun attachBaseContext(newBase: Context?) {
    // Ignore the system font scale so the layouts keep their designed size
    val configuration = Configuration(newBase?.resources?.configuration)
    configuration.fontScale = 1.0f
    // Runs before super.attachBaseContext so the base context is created with the fixed font
    // scale.
    applyOverrideConfiguration(configuration)
    super.attachBaseContext(newBase)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent { NavGraph(rememberNavController(), viewModel, needHelpTutorialViewModel, viewModel.camera) }
    // A new step can bring a pose with a different camera position, so the orientation lock is
    // re-evaluated without waiting for the sensor.
    viewModel.step.observe(this) {
      handleOrientation()
    }

    orientationEventListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
      override fun onOrientationChanged(deviceRotationAngle: Int) {
        orientation = DeviceOrientation.forRotation(deviceRotationAngle)
        handleOrientation()
        handleImageCaptureRotation()
      }
    }

    // The raw angle goes to the view model before the lock and rotation are recomputed, so both
    // are worked out from the same reading.
    orientationEventListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
      override fun onOrientationChanged(deviceRotationAngle: Int) {
        orientation = DeviceOrientation.forRotation(deviceRotationAngle)
        viewModel.setDeviceOrientationDegrees(deviceRotationAngle)
        handleOrientation()
        handleImageCaptureRotation()
      }
    }
    orientationEventListener?.enable()
    // Only a true value ends the session, and stopSession runs before the activity finishes; false
    // is ignored.
    viewModel.finished.observe(this) {
      if (it) {
        viewModel.stopSession()
        setResult(Activity.RESULT_OK)
        finish()
      }
    }

    // View models from viewModels() outlive configuration changes, so a recreated activity reuses
    // the running session instead of starting another.
    if (!viewModel.sessionActive) {
      val userIdentityValue = intent.getStringExtra(USER_IDENTITY_VALUE) ?: ""
      // A missing type falls back to ACCOUNT_ID and a missing value to an empty string; a type
      // name that is not an enum constant makes valueOf throw.
      val userIdentityType =
        UserIdentityEnum.valueOf(intent.getStringExtra(USER_IDENTITY_TYPE) ?: UserIdentityEnum.ACCOUNT_ID.name)
      viewModel.newSession(
        userIdentityType.enumToIdentity(userIdentityValue),
        Pose.OrderedSet.lowerStartResetToMiddle
      )
      viewModel.startSession()
    }

    // This callback is always enabled, so back never closes the screen directly; it always goes
    // through the exit dialog.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        showExitAlert()
      }
    })
  }

  private fun showExitAlert() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(this.getString(R.string.back_alert_title))
    builder.setMessage(this.getString(R.string.back_alert_subtitle))
    // The login choice cancels without skipping, end scan calls skipScan and reports RESULT_OK,
    // and continue restarts the paused session.
    builder.setPositiveButton(
      this.getString(R.string.back_alert_login_cta)
    ) { _, _ ->
      AnalyticsImpl.shared().trackEvent(SmileScanningEvents.BACK_ALERT_LOGIN_PRESSED)
      setResult(Activity.RESULT_CANCELED)
      finish()
    }
    builder.setNegativeButton(
      this.getString(R.string.back_alert_end_scan_cta)
    ) { _, _ ->
      AnalyticsImpl.shared().trackEvent(SmileScanningEvents.BACK_ALERT_END_PRESSED)
      setResult(Activity.RESULT_OK)
      viewModel.skipScan()
      finish()
    }
    builder.setNeutralButton(
      this.getString(R.string.back_alert_continue_cta)
    ) { _, _ ->
      AnalyticsImpl.shared().trackEvent(SmileScanningEvents.BACK_ALERT_CONTINUE_PRESSED)
      viewModel.startSession()
    }
    builder.setOnCancelListener {
      viewModel.startSession()
    }
    // The session stops before the dialog appears, so scanning stays paused while the user
    // chooses.
    CoroutineScope(Dispatchers.Main).launch {
      viewModel.stopSession()
      AnalyticsImpl.shared().trackEvent(SmileScanningEvents.BACK_ALERT_VIEWED)
      builder.show()
    }
  }

  override fun onDestroy() {
    orientationEventListener?.disable()
    super.onDestroy()
  }

  // Locks the screen orientation once the device matches the pose's camera position
  internal fun handleOrientation() {
    // The lock changes only when the device already matches the pose. For example, for an
    // upside-down pose, a PORTRAIT reading keeps the current setting, and a PORTRAIT_UPSIDE_DOWN
    // reading switches to reverse portrait.
    requestedOrientation = when (viewModel.currentPose.cameraPosition) {
      Pose.CameraPosition.PORTRAIT -> {
        if (orientation == DeviceOrientation.PORTRAIT) SCREEN_ORIENTATION_PORTRAIT else requestedOrientation
      }
      Pose.CameraPosition.PORTRAIT_UPSIDE_DOWN -> {
        if (orientation == DeviceOrientation.PORTRAIT_UPSIDE_DOWN) SCREEN_ORIENTATION_REVERSE_PORTRAIT else requestedOrientation
      }
      else -> requestedOrientation
    }
  }

  internal fun handleImageCaptureRotation() {
    // Portrait and a null orientation both map to 0, and each landscape side gets its own value.
    val rotation = when (orientation) {
      DeviceOrientation.LANDSCAPE_LEFT -> 1
      DeviceOrientation.LANDSCAPE_RIGHT -> 3
      DeviceOrientation.PORTRAIT_UPSIDE_DOWN -> 2
      else -> 0
    }
    setRotation(rotation)
  }
}
