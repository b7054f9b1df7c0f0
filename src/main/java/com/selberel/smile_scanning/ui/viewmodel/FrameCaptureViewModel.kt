/*
 * Runs a pose-by-pose frame capture flow. Incoming metrics become aggregated feedback posted to
 * LiveData. That feedback, frame data and scheduled ticks are fed as events into a state machine
 * whose transitions run on the view model scope. Frames taken while recording are counted on the
 * current step and saved on an IO coroutine through the session service, and writingFiles and
 * filesToDelete compare expected and written frame numbers so a pose is finalized once all its
 * frames are written. newSession must run before capture, because saving and location updates are
 * skipped while session is null.
 */
package com.selberel.smile_scanning.ui.viewmodel

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.selberel.smile_scanning.AnalyticsImpl
import com.selberel.smile_scanning.SmileScanningEvents
import com.selberel.smile_scanning.aggregator.FeedbackAggregator
import com.selberel.smile_scanning.aggregator.PoseDetectionMethod
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.aggregator.StableWeightedScanningFeedback
import com.selberel.smile_scanning.domain.FrameCaptureState
import com.selberel.smile_scanning.domain.FrameCaptureState.State
import com.selberel.smile_scanning.domain.FrameCaptureState.State.Feedback
import com.selberel.smile_scanning.domain.FrameCaptureState.State.PoseIntro
import com.selberel.smile_scanning.domain.FrameCaptureState.State.Recording
import com.selberel.smile_scanning.domain.FrameCaptureState.State.RecordingState
import com.selberel.smile_scanning.domain.FrameCaptureStep
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.ScanSessionService
import com.selberel.smile_scanning.domain.UserIdentity
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.domain.model.Settings
import com.selberel.smile_scanning.domain.model.TimeSeriesMetric
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.mp.KoinPlatformTools

/**
 * Hands framesPerPose and a FrameCaptureStep built from the configured poses to FrameCaptureState,
 * which holds the state, step and framesPerPose values that this class reads and replaces.
 */
open class FrameCaptureViewModel(
    val service: ScanSessionService = ScanSessionService.shared(),
    val settings: Settings,
    private var feedbackAggregator: FeedbackAggregator,
    private val smileScanningApp: Application
) : FrameCaptureState(
    settings.imaging.framesPerPose,
    FrameCaptureStep(settings.imaging.poses),
    smileScanningApp
) {

    companion object {
        const val TAG = "FrameCaptureViewModel"
    }

    /**
     * Stays null until newSession; every use goes through ?. or let, so frames captured before
     * then are counted but not saved.
     */
    protected var session: ScanSession? = null

    /**
     * Rolling window of raw feedback whose size comes from the settings; value() gives the
     * weighted aggregate, and reset() resizes the window.
     */
    private var aggregatedFeedback = TimeSeriesMetric<ScanningFeedback>(
        StableWeightedScanningFeedback(),
        settings.imaging.feedbackAggregationWindow
    )

    /**
     * Observed forever from init: a non-null value becomes a PoseFeedback event and null becomes
     * PoseMatched.
     */
    private val feedback = MutableLiveData<ScanningFeedback?>(null)

    private val backgroundDispatcher = Dispatchers.IO
    /**
     * Seeded from the provider's last known location; every value it holds is copied into the
     * session by collectLocation.
     */
    private val location = MutableStateFlow<Location?>(null)

    /**
     * Lazy, so the Koin lookup only happens when location permission was granted in init.
     */
    private val locationProvider: FusedLocationProviderClient by lazy {
        KoinPlatformTools.defaultContext().get().get<FusedLocationProviderClient>()
    }

    /**
     * Frame numbers expected to be written for each pose, keyed by [Pose.baseName].
     */
    internal val writingFiles: MutableMap<String, List<Int>> = ConcurrentHashMap()

    /**
     * Frame numbers already written for each pose, keyed by [Pose.baseName].
     */
    internal val filesToDelete: MutableMap<String, MutableSet<Int>> = ConcurrentHashMap()

    /**
     * Providers must be initialized before any metrics arrive, because receiveMetrics calls the
     * aggregator straight away.
     */
    init {
        feedbackAggregator.initProviders(
            settings.imaging.poseDetection,
            settings.imaging.feedbackMetricThresholdSettings,
            settings.imaging.poseTransitionDuration,
        )

        feedback.observeForever(this::processFeedback)
        // Without coarse location permission nothing writes location, so sessions are created with
        // a null location and never get coordinates.
        if (ContextCompat.checkSelfPermission(smileScanningApp, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            locationProvider.lastLocation.addOnSuccessListener {
                location.value = it
            }
            collectLocation()
        }
    }

    /**
     * The root directory is the first external media dir. Each pose gets expected frame numbers
     * 1..framesPerPose (framesPerPose 3 gives [1, 2, 3]) and an empty written set. A repeated
     * baseName overwrites its entries.
     */
    fun newSession(user: UserIdentity, posesToCapture: List<Pose>) {
        val externalMediaDirs = smileScanningApp.applicationContext?.externalMediaDirs
        val smileScanningRootDirectory = externalMediaDirs?.firstOrNull()?.absolutePath
        if (smileScanningRootDirectory == null) {
            Log.e(TAG, "NO ROOT DIRECTORY")
            return
        }
        session = service.newSession(
            smileScanningRootDirectory!!, user, posesToCapture, framesPerPose, location.value
        )

        expectFrames(posesToCapture)
    }

    /** Each pose expects frames 1..framesPerPose and starts with an empty written set. */
    private fun expectFrames(posesToCapture: List<Pose>) {
        posesToCapture.forEach {
            writingFiles[it.baseName()] = (1..framesPerPose).toList()
            filesToDelete[it.baseName()] = mutableSetOf()
        }
    }

    /**
     * StateFlow emits its current value at once and then only changes, so the session gets the
     * latest location as soon as it exists and a newer one is set.
     */
    private fun collectLocation() {
        viewModelScope.launch {
            location.collect { loc ->
                updateLocationOfTheSession(loc)
            }
        }
    }

    /**
     * Null is ignored so earlier coordinates are kept; the double coordinates are narrowed to
     * floats.
     */
    @VisibleForTesting
    internal fun updateLocationOfTheSession(loc: Location?) {
        if (loc != null) {
            session?.apply {
                this.latitude = loc!!.latitude.toFloat()
                this.longitude = loc!!.longitude.toFloat()
            }
        }
    }

    /**
     * Logs a warning when metrics arrive over a second late: computed at 10:00:00 and received at
     * 10:00:01.5 triggers it. The callback posts the aggregate only when it differs from the
     * current value, or always when the raw feedback is a Turn, so turn prompts are re-sent.
     * postValue delivers later on the main thread.
     */
    fun receiveMetrics(metrics: ScanningMetrics) {
        val now = Instant.now()
        if (now.isAfter(metrics.timestamp.plusSeconds(1)))
            Log.w(TAG, "delayed metrics: computed at ${metrics.timestamp}, received at $now.")

        feedbackAggregator.feedback(metrics, currentPose) { feedback ->
            aggregatedFeedback.add(feedback)
            val agreggatedValue = aggregatedFeedback.value()

            val hasTurned = feedback?.category is ScanningFeedback.Category.Turn
            if (this@FrameCaptureViewModel.feedback.value != agreggatedValue || hasTurned) {
                this@FrameCaptureViewModel.feedback.postValue(agreggatedValue)
            }
        }
    }

    fun receiveFrame(bitmap: BitmapWithProps, metrics: ScanningMetrics) {
        processEvent(Event.FrameData(bitmap, metrics))
    }

    /**
     * The state is read when the event arrives, but the transition runs in a launched coroutine
     * and is written back then; if state is null the event is dropped.
     */
    fun processEvent(event: Event) {
        state.value?.let {
            viewModelScope.launch { _state.value = transition(it, event) }
        }
    }

    /**
     * Sets state back to Feedback(null) directly, but posts the new step, so step.value may still
     * show the old step briefly. The given aggregator replaces the current one and is
     * initialized with the given pose method and the settings' thresholds before the session and
     * window are updated.
     */
    @Throws(InterruptedException::class)
    fun reset(posesToCapture: List<Pose>, framesPerPose: Int, poseMethod: PoseDetectionMethod, feedbackAggregationWindow: Int, feedbackAggregator: FeedbackAggregator) {
        Log.d(TAG, "reset posesToCapture=${posesToCapture.joinToString(", ", "[", "]")} framesPerPose=$framesPerPose poseMethod=$poseMethod")
        _state.value = State.Feedback(null)
        _step.postValue(FrameCaptureStep(posesToCapture))
        this.framesPerPose = framesPerPose
        this.feedbackAggregator = feedbackAggregator
        this.feedbackAggregator.initProviders(
            poseMethod,
            settings.imaging.feedbackMetricThresholdSettings,
            settings.imaging.poseTransitionDuration
        )
        session?.let { service.updateSession(it, posesToCapture, framesPerPose) }
        writingFiles.clear()
        filesToDelete.clear()
        expectFrames(posesToCapture)
        aggregatedFeedback.reset(feedbackAggregationWindow)
    }

    /**
     * Replaces the state with the result of jumping to the next section, or Finished, and returns
     * this for chaining.
     */
    fun skip(): FrameCaptureViewModel {
        _state.value = advanceStep { it.nextSection() }
        return this
    }

    /**
     * A null aggregate means no correction is pending, which is read as the pose being matched.
     */
    private fun processFeedback(feedback: ScanningFeedback?) {
        if (feedback != null) processEvent(Event.PoseFeedback(feedback))
        else processEvent(Event.PoseMatched)
    }

    /**
     * Maps a state and an event to the next state. Saving, analytics and step changes happen as
     * side effects, and any combination not handled is logged and leaves the state unchanged.
     */
    private fun transition(fromState: State, onEvent: Event): State {
        fun unexpectedTransition(): State {
            Log.w(TAG, "unexpected transition from $fromState on $onEvent")
            return fromState
        }

        return when {
            // Frames are saved only in CAPTURING_FRAME. After the count goes up, with
            // framesPerPose 5, a count of 3 gives CAPTURED_FRAME and 5 gives CAPTURED_ALL_FRAMES.
            onEvent is Event.FrameData && fromState is Recording &&
            fromState.recordingState == RecordingState.CAPTURING_FRAME -> {
                actionSaveFrameData(onEvent.bitmap, onEvent.metrics)
                Log.d(TAG, "frames captured: ${_step.value?.framesCaptured}")

                if (_step.value?.framesCaptured!! < framesPerPose) Recording(RecordingState.CAPTURED_FRAME)
                else Recording(RecordingState.CAPTURED_ALL_FRAMES)
            }

            onEvent is Event.PoseFeedback -> when (fromState) {
                is Feedback -> {
                    // The feedback list only grows when the instruction text differs from the
                    // current LiveData value, so a repeated instruction is not stored twice.
                    if (onEvent.feedback.instructions != feedback.value?.instructions) {
                        _step.value?.feedbackList?.add(onEvent.feedback)
                    }
                    Feedback(onEvent.feedback)
                }
                is Recording -> when (fromState.recordingState) {
                    // Feedback can interrupt recording only between frames; during STARTED,
                    // CAPTURING_FRAME or CAPTURED_ALL_FRAMES it is ignored.
                    RecordingState.CAPTURED_FRAME -> Feedback(onEvent.feedback)
                    else -> fromState
                }
                else -> fromState
            }

            // Recording starts only from Feedback; a match in any other state is ignored.
            onEvent == Event.PoseMatched -> when (fromState) {
                is Feedback -> Recording(RecordingState.STARTED)
                else -> fromState
            }

            onEvent is Event.Tick -> when (onEvent.action) {
                Action.START_CAPTURE -> when (fromState) {
                    is Recording -> when (fromState.recordingState) {
                        // The capture tick is valid only right after recording started.
                        RecordingState.STARTED -> Recording(RecordingState.CAPTURING_FRAME)
                        else -> unexpectedTransition()
                    }
                    else -> unexpectedTransition()
                }
                // Leaving the intro records a pose-start event and resumes with the latest posted
                // feedback, which may be null.
                Action.START_FEEDBACK -> when (fromState) {
                    is PoseIntro -> {
                        AnalyticsImpl.shared().trackEvent(
                            SmileScanningEvents.STARTED_POSE, mapOf(
                                "pose" to currentPose.baseName()
                            )
                        )
                        Feedback(feedback.value)
                    }
                    else -> unexpectedTransition()
                }
                Action.NEXT_FRAME -> when (fromState) {
                    is Recording -> when (fromState.recordingState) {
                        // After a frame, a non-null aggregate sends the flow back to Feedback;
                        // otherwise the next frame is captured. Other states return the current
                        // state.value, which may have changed since fromState was read.
                        RecordingState.CAPTURED_FRAME -> aggregatedFeedback.value()?.let(::Feedback)
                            ?: Recording(RecordingState.CAPTURING_FRAME)
                        else -> state.value ?: throw NullPointerException("State should not be null")
                    }
                    is Feedback -> state.value ?: throw NullPointerException("State should not be null")
                    else -> unexpectedTransition()
                }
                Action.NEXT_POSE -> when (fromState) {
                    is Recording -> when (fromState.recordingState) {
                        // Advances only after all frames; the analytics event joins the step's
                        // instructions, using an empty string for null ones and NONE when there is
                        // no list.
                        RecordingState.CAPTURED_ALL_FRAMES -> {
                            AnalyticsImpl.shared().trackEvent(
                                SmileScanningEvents.FINISHED_POSE, mapOf(
                                    "pose" to currentPose.baseName(),
                                    "feedbackList" to (_step.value?.feedbackList?.joinToString(transform = { it.instructions?:""}
                                    ) ?: "NONE")
                                )
                            )
                            advanceStep { it.next() }
                        }
                        else -> unexpectedTransition()
                    }
                    else -> unexpectedTransition()
                }
            }

            else -> unexpectedTransition()
        }
    }

    /**
     * The count goes up before saving, so frame numbers start at 1 and match the writingFiles
     * entries. Without a session the count still goes up but nothing is written.
     */
    private fun actionSaveFrameData(bitmap: BitmapWithProps?, metrics: ScanningMetrics) {
        if (bitmap == null || _step.value == null) {
            Log.e(TAG, "failed to capture frame data, see upstream logs for more details")
            return
        }
        val step = _step.value!!
        Log.d(TAG, "saving ${step.framesCaptured}th frame for step ${step.currentPose.baseName()}")
        step.framesCaptured += 1

        session?.let { session ->
            saveInBackground(bitmap, metrics, step, session)
        }
    }

    private fun saveInBackground(
        bitmap: BitmapWithProps,
        metrics: ScanningMetrics,
        step: FrameCaptureStep,
        session: ScanSession
    ) {
        // Runs on the calling thread before the launch, so the timing is taken when the last frame
        // is counted rather than when it is written.
        updatePoseMetrics()

        // A new scope for each frame, not tied to viewModelScope, so pending writes continue after
        // the view model is cleared.
        val scope = CoroutineScope(backgroundDispatcher)
        val frameNumber = step.framesCaptured
        scope.launch {
            val currentPoseName = step.currentPose.baseName()
            // This is already called on the IO [Dispatcher] inside
            saveFrame(
                this,
                bitmap,
                metrics,
                step,
                session,
                currentPoseName,
                frameNumber
            ).join()

            // Checked only after this frame's write has joined, so a pose is finalized by
            // whichever write completes its set.
            val wholePoseCaptured = isWholePoseCaptured(
                writingFiles[currentPoseName],
                filesToDelete[currentPoseName]?.toList(),
                framesPerPose
            )

            if (wholePoseCaptured && writingFiles.remove(currentPoseName) != null) {
                service.finalizeStep(step, session)
            }
        }
    }

    /**
     * The frame number is added only after service.saveFrame returns; if that call throws, the
     * number is never added and the pose is not finalized.
     */
    @VisibleForTesting
    internal fun saveFrame(
        scope: CoroutineScope,
        bitmap: BitmapWithProps,
        metrics: ScanningMetrics,
        step: FrameCaptureStep,
        session: ScanSession,
        currentPoseName: String,
        framesCaptured: Int
    ) = scope.launch {
        service.saveFrame(bitmap, metrics, step, session)
        filesToDelete[currentPoseName]?.add(framesCaptured)
    }

    @VisibleForTesting
    internal fun isWholePoseCaptured(
        allExpectedPoses: List<Int>?,
        actualCapturedPoses: List<Int>?,
        framesPerPose: Int
    ): Boolean {
        // True only when both lists are non-null, both hold framesPerPose entries and they contain
        // the same numbers. Expected [1, 2, 3] with written [3, 1, 2] gives true; written [1, 2]
        // or null gives false.
        return  actualCapturedPoses?.let { framesPerPose == it.size } ?: false &&
                allExpectedPoses?.let { framesPerPose == it.size } ?: false &&
                (allExpectedPoses?.toSet()?: emptySet<Int>()) == (actualCapturedPoses?.toSet() ?: emptySet<Int>())
    }

    private fun updatePoseMetrics() {
        val step = this.step.value
        if (step?.framesCaptured == framesPerPose) {
            // Stored in milliseconds from the step's start to its last counted frame, keyed by the
            // pose base name.
            session?.captureTimings?.put(
                currentPose.baseName(),
                Instant.now().toEpochMilli() - step.startedAt.toEpochMilli()
            )
        }
    }

    /**
     * A null result from advance means there are no more steps, so the session is marked PATCH and
     * the flow finishes.
     */
    private fun advanceStep(advance: (FrameCaptureStep) -> FrameCaptureStep?): State {
        val step = this.step.value ?: throw NullPointerException("Step was null. Should never be null.")
        val next = advance(step)
        return when (next) {
            is FrameCaptureStep -> {
                Log.d(TAG, "advancing to the next step ${next.currentBaseName}")
                // Compared against the step being left, so PoseIntro can tell the view that the
                // head tilt changes for the new pose.
                val isPitchChange = next.currentPose.pitch != step.currentPose.pitch
                viewModelScope.launch {
                    // Launched, so the aggregator is reset after this transition returns, not
                    // before the new step is posted.
                    feedbackAggregator.reset(next.currentPose)
                }
                _step.postValue(next)
                PoseIntro(next.currentPose, isPitchChange)
            }
            else -> {
                Log.d(TAG, "last step, marking session as complete")
                session?.let { service.updateSession(it, ScanSession.Status.PATCH) }
                State.Finished
            }
        }
    }

    /**
     * Tick actions that drive the timed moves: intro to feedback, start of capture, next frame and
     * next pose.
     */
    enum class Action { START_FEEDBACK, START_CAPTURE, NEXT_FRAME, NEXT_POSE }

    /**
     * Inputs to transition: match and feedback come from the LiveData observer, frame data from
     * receiveFrame, and ticks from callers of processEvent.
     */
    sealed class Event {
        object PoseMatched : Event()
        class PoseFeedback(val feedback: ScanningFeedback) : Event()
        class FrameData(val bitmap: BitmapWithProps?, val metrics: ScanningMetrics) : Event()
        class Tick(val action: Action, val scheduled: Instant, val dispatched: Instant) : Event()
    }
}
