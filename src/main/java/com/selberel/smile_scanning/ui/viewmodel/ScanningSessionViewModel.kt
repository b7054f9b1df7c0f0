/*
 * Runs one scanning session by reacting to the frame-capture state machine inherited from
 * FrameCaptureViewModel. Each new state seen in setupStateBindings may play a sound and schedule a
 * delayed Tick, and processEvent feeds that Tick back into the base class, so the settings' delays
 * set the pace between frames and poses. Metrics and bitmaps from the SmileScanUseCase flows go to
 * receiveMetrics and receiveFrame, and a frame is handled only once some metrics are already
 * known. Camera captures are submitted to a single-thread executor that onCleared shuts down.
 * predictOn passes images to the use case only between startSession and stopSession.
 */
package com.selberel.smile_scanning.ui.viewmodel

import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import android.util.SizeF
import androidx.camera.core.ImageCapture
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selberel.smile_scanning.AnalyticsImpl
import com.selberel.smile_scanning.SmileScanningEvents
import com.selberel.smile_scanning.aggregator.FeedbackAggregatorImpl
import com.selberel.smile_scanning.domain.FrameCaptureState
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.domain.model.Settings
import com.selberel.smile_scanning.domain.model.TimeSeriesMetric
import com.selberel.smile_scanning.domain.usecase.SmileScanUseCase
import com.selberel.smile_scanning.domain.utils.DrawableImages
import com.selberel.smile_scanning.domain.utils.SingleLiveData
import com.selberel.smile_scanning.ui.ScannerState
import com.selberel.smile_scanning.ui.SoundsPlayer
import com.selberel.smile_scanning.ui.SoundsPlayerImpl
import com.selberel.smile_scanning.ui.imageCapture
import java.time.Instant
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.mapNotNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ScanningSessionViewModel(
    private val smileScanningApp: Application) : FrameCaptureViewModel(
  settings = Settings(), feedbackAggregator = FeedbackAggregatorImpl(smileScanningApp.applicationContext), smileScanningApp = smileScanningApp
) {
  
  /**
   * Seconds to wait after all frames of a pose are captured before the NEXT_POSE tick; schedule
   * turns 1.75 into a 1750 ms timer delay.
   */
  private var successMessageDuration: Float = 1.75f
  private var showInfoAlerts: Boolean = false
  /**
   * Resolved through an anonymous KoinComponent so the use case is built with this view model's
   * settings as a parameter; settings comes from the base-class constructor and is already set
   * here.
   */
  internal val smileScanUseCase: SmileScanUseCase = object : KoinComponent {
    val useCase: SmileScanUseCase by inject { parametersOf(settings) }
  }.useCase
  
  /**
   * Read by predictOn to decide whether incoming images reach the use case; false until
   * startSession is called.
   */
  var sessionActive: Boolean = false
  
  private var aggregatedTimings: HashMap<String, TimeSeriesMetric<Long>> = HashMap()
  /**
   * Latest non-null metrics from the use case; the bitmap collector reads it to pair each frame
   * with metrics, so frames that arrive before the first metrics are dropped.
   */
  internal val _feedbackMetrics : MutableLiveData<ScanningMetrics?> = MutableLiveData(null)
  val feedbackMetrics: LiveData<ScanningMetrics?> = _feedbackMetrics
  private val _deviceOrientationDegrees: MutableLiveData<Int> = MutableLiveData()
  val deviceOrientationDegrees: LiveData<Int> = _deviceOrientationDegrees
  private val _finished: MutableLiveData<Boolean> = MutableLiveData(false)
  val finished: LiveData<Boolean> = _finished
  
  private val _hasPermission: SingleLiveData<Boolean> = SingleLiveData()
  val hasPermission: LiveData<Boolean>
    get() = _hasPermission
  
  /**
   * Capture requests run here one at a time; onCleared shuts it down.
   */
  val camera: ExecutorService = Executors.newSingleThreadExecutor()
  
  /**
   * Last state the observer acted on; identical consecutive emissions are ignored, so a repeated
   * state neither schedules a second tick nor replays a sound.
   */
  private var lastState: FrameCaptureState.State? = null
  
  private val scannerState = MutableLiveData<ScannerState>()
  private var needHelpObserved = false
  private val _showDialogState: MutableLiveData<Boolean> = MutableLiveData(true)
  val showDialogState: LiveData<Boolean> = _showDialogState
  private val soundsPlayer : SoundsPlayer
  
  init {
    setupStateBindings()
    setupScanBindings()
    soundsPlayer = SoundsPlayerImpl(smileScanningApp.applicationContext)
    // Uses the system display metrics, which give the full screen size in pixels, and passes that
    // size to the use case as a SizeF.
    val dm = Resources.getSystem().displayMetrics
    val screenWidth = dm.widthPixels.toFloat()
    val screenHeight = dm.heightPixels.toFloat()
    smileScanUseCase.setScreenSize(SizeF(screenWidth, screenHeight))
    viewModelScope.launch {
      // Tracks INSTRUCTIONS_DISMISSED when the value is true and INSTRUCTIONS_APPEARED when it is
      // false; with the initial value true, the first callback fires as soon as the observer is
      // added.
      _showDialogState.observeForever {
        AnalyticsImpl
            .shared()
            .trackEvent(
              if (it) SmileScanningEvents.INSTRUCTIONS_DISMISSED
              else SmileScanningEvents.INSTRUCTIONS_APPEARED
            )
      }
    }
  }

  
  fun showDialog(show: Boolean) {
    _showDialogState.value = show
  }
  
  fun showTooltip(show: Boolean) {
    _isTooltipVisible.value = show
  }
  
  override fun onCleared() {
    super.onCleared()
    camera.shutdown()
  }
  
  fun setDeviceOrientationDegrees(degrees: Int) {
    // postValue lets callers on any thread report the orientation; observers receive it later on
    // the main thread.
    _deviceOrientationDegrees.postValue(degrees)
  }
  
  fun setExifData(exifData: Map<String, String>) {
    smileScanUseCase.cameraExifData = exifData
  }
  
  private fun setupStateBindings() {
    state.observeForever { state ->
      if (state == lastState) return@observeForever
      lastState = state
      when (state) {
        is FrameCaptureState.State.PoseIntro -> {
          // An interstitial intro waits poseIntersticeDuration seconds before START_FEEDBACK; any
          // other intro fires it with zero delay.
          schedule(
            Action.START_FEEDBACK,
            when {
              state.interstice -> settings.imaging.poseIntersticeDuration
              else -> 0f
            }
          )
        }
        is FrameCaptureState.State.Recording -> {
          // STARTED schedules START_CAPTURE after the default 0.5 s. CAPTURED_FRAME waits
          // frameInterval before NEXT_FRAME. CAPTURING_FRAME starts the actual capture.
          // CAPTURED_ALL_FRAMES waits successMessageDuration before NEXT_POSE.
          when (state.recordingState) {
            FrameCaptureState.State.RecordingState.STARTED -> {
              soundsPlayer.play(1)
              schedule(Action.START_CAPTURE)
            }
            FrameCaptureState.State.RecordingState.CAPTURED_FRAME -> {
              soundsPlayer.play(2)
              schedule(Action.NEXT_FRAME, settings.imaging.frameInterval)
            }
            FrameCaptureState.State.RecordingState.CAPTURING_FRAME -> {
              captureFrame(imageCapture, camera)
            }
            FrameCaptureState.State.RecordingState.CAPTURED_ALL_FRAMES -> {
              soundsPlayer.play(0)
              schedule(Action.NEXT_POSE, successMessageDuration)
            }
            else -> { /*no op*/ }
          }
        }
        FrameCaptureState.State.Finished -> {
          // postValue because a state change can be driven from a Timer thread through
          // processEvent.
          _finished.postValue(true)
        }
        else -> { /*no op*/ }
      }
    }
  }
  
  private fun setupScanBindings() {
    viewModelScope.launch {
      // Nulls are filtered out. receiveMetrics runs before the value is published, so the bitmap
      // collector only pairs frames with metrics the base class has already handled.
      smileScanUseCase.metrics.mapNotNull { it }.collect { metrics ->
        viewModelScope.launch {
          receiveMetrics(metrics)
          _feedbackMetrics.postValue(metrics)
        }
      }
    }
    
    viewModelScope.launch {
      // Null bitmaps are skipped, and each frame is paired with whatever metrics were last
      // published.
      smileScanUseCase.bitmap.collect { image ->
        image?.let { frame ->
          _feedbackMetrics.value?.let { metrics -> receiveFrame(frame, metrics) }
        }
      }
    }
  }
  
  /**
   * Each call starts a new Timer whose thread runs processEvent with the action, the time it was
   * scheduled and the time it fired. The delay is truncated to whole milliseconds, so 0.5 gives
   * 500 ms and 0.0004 gives 0.
   */
  private fun schedule(action: Action, delaySeconds: Float = 0.5f) {
    val scheduledAt = Instant.now()
    Log.d("FrameCaptureViewModel", "scheduling $action tick in $delaySeconds sec from $scheduledAt")
    val timer = Timer()
    timer.schedule(object : TimerTask() {
      override fun run() {
        processEvent(Event.Tick(action, scheduledAt, Instant.now()))
        timer.cancel()
      }
    }, (delaySeconds * 1000).toLong())
  }
  
  private fun captureFrame(imageCapture: ImageCapture, cameraExecutor: ExecutorService) {
    // The executor task only launches a coroutine on viewModelScope. A capture is requested only
    // if a step and a session exist when that coroutine runs; otherwise no frame is taken.
    cameraExecutor.submit {
      viewModelScope.launch {
        if (step.value != null && session != null) {
          with (smileScanUseCase) {
            captureImage(imageCapture, cameraExecutor)
          }
        }
      }
    }
  }
  
  @Throws(InterruptedException::class)
  private fun resetSettings() {
    // Rebuilds the session from the current imaging settings with a fresh feedback aggregator,
    // then turns the metrics override off.
    val posesToCapture = settings.imaging.poses
    val framesPerPose = settings.imaging.framesPerPose
    val poseMethod = settings.imaging.poseDetection
    Log.i("FrameCaptureViewModel", "Resetting scanning session posesToCapture= $posesToCapture" +
        "framesPerPose= $framesPerPose, poseMethod = $poseMethod")
    this.reset(
        posesToCapture,
        framesPerPose,
        poseMethod,
        settings.imaging.feedbackAggregationWindow,
        FeedbackAggregatorImpl(smileScanningApp.applicationContext)
    )
    smileScanUseCase.enableMetricsOverride = false
  }
  
  fun startSession() {
    sessionActive = true
    Log.i("FrameCaptureViewModel", "Scanning Session Started")
  }
  
  fun stopSession() {
    sessionActive = false
    Log.i("FrameCaptureViewModel", "Scanning Session Stopped")
  }
  
  /**
   * Maps each step's current pose to a ScannerState; NoPose or a missing pose maps to PAUSED.
   * Every call returns the same scannerState LiveData.
   */
  fun onNeedHelpState(): LiveData<ScannerState> {
    if (!needHelpObserved) step.observeForever {
      scannerState.value = when (it.currentPose) {
        is Pose.Lower -> {
          ScannerState.LOWER_POSE
        }
        is Pose.Both -> {
          ScannerState.BOTH_POSE
        }
        is Pose.Upper -> {
          ScannerState.UPPER_POSE
        }
        else -> {
          ScannerState.PAUSED
        }
      }
    }
    needHelpObserved = true
    return scannerState
  }
  
  /**
   * Chooses the drawable from the pose type and its yaw. For example, Upper with MIDDLE gives
   * UPPERMIDDLE. Any yaw other than FAR_LEFT, MIDDLE or FAR_RIGHT, NoPose, or no step at all
   * returns null without calling the use case.
   */
  val mouthImage: Bitmap? get() {
    val currentPose = _step.value?.currentPose
    val mouthImage = when (currentPose) {
      is Pose.Lower -> {
        when (currentPose.yaw) {
          Pose.Yaw.FAR_LEFT -> DrawableImages.LOWERLEFT.facePose
          Pose.Yaw.MIDDLE -> DrawableImages.LOWERMIDDLE.facePose
          Pose.Yaw.FAR_RIGHT -> DrawableImages.LOWERRIGHT.facePose
          else -> return null
        }
      }
      is Pose.Both -> {
        when (currentPose.yaw) {
          Pose.Yaw.FAR_LEFT -> DrawableImages.BOTHLEFT.facePose
          Pose.Yaw.MIDDLE -> DrawableImages.BOTHMIDDLE.facePose
          Pose.Yaw.FAR_RIGHT -> DrawableImages.BOTHRIGHT.facePose
          else -> return null
        }
      }
      is Pose.Upper -> {
        when (currentPose.yaw) {
          Pose.Yaw.FAR_LEFT -> DrawableImages.UPPERLEFT.facePose
          Pose.Yaw.MIDDLE -> DrawableImages.UPPERMIDDLE.facePose
          Pose.Yaw.FAR_RIGHT -> DrawableImages.UPPERRIGHT.facePose
          else -> return null
        }
      }
      is Pose.NoPose -> {
        return null
      }
      null -> {
        return null
      }
    }
    return smileScanUseCase.getMouthImage(mouthImage)
  }

  fun hasPermission(hasPermission: Boolean) {
    _hasPermission.value = hasPermission
  }

  fun predictOn(bitmap: BitmapWithProps){
    if(sessionActive) {
      // Called for each incoming image; images are ignored while sessionActive is false.
      smileScanUseCase.predict(bitmap)
    }
  }
  
  fun skipScan() {
    // Does nothing when no session exists; otherwise marks it SKIPPED through the service.
    session?.let { service.updateSession(it, ScanSession.Status.SKIPPED)}
  }

}
