/*
 * Composes the full-screen overlay for a live scanning session from the scanning view model's
 * LiveData streams. Each set of feedback metrics overwrites file-level fields that hold the latest
 * face, nose, mouth and teeth rectangles, the source image size and the mirroring flag. Because
 * they live at file level, these values survive recompositions and frames that lack a detection.
 * The rectangles feed optional debug boxes and the mouth stencil, while the bottom corners hold
 * pose progress and a need-help button wired to a separate tutorial view model. The recording
 * state switches between a translucent recording layer and the feedback area, whose guidance
 * widget and tooltip depend on the current feedback category.
 */
package com.selberel.smile_scanning.ui

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.SizeF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.domain.model.Arch
import com.selberel.smile_scanning.ui.needhelp.NeedHelpTutorial
import com.selberel.smile_scanning.ui.needhelp.NeedHelpTutorialViewModel
import com.selberel.smile_scanning.ui.theme.SmileColors
import com.selberel.smile_scanning.ui.viewmodel.ScanningSessionViewModel

/**
 * Latest mouth rectangle from the feedback metrics, internal so other code in the module can read
 * it; it is only ever replaced by a non-null value, so it keeps the last detection across frames.
 */
internal var mouthResult: RectF? = null
private var noseResult: RectF? = null
private var faceResult: RectF? = null
private var teethResults: Map<String, RectF>? = null
/**
 * Size of the analysed image; it starts at zero and becomes 1 by 1 whenever metrics arrive without
 * input.
 */
private var imageSize = SizeF(0f, 0f)
private const val BOUNDING_RECT_TEXT_PADDING = 8

/**
 * Debug switches, all false, so the face, nose, mouth and teeth boxes and the debug text are never
 * composed, and the stencil is drawn with static placement rather than following the detected
 * mouth.
 */
private val showNoseBoundingBox = false
private val showMouthBoundingBox = false
private val showFaceBoundingBox = false
private val showTeethBoundingBoxes = false
private val showDebugData = false
private val shouldMouthTrackUser = false

/**
 * Starts as true and falls back to true whenever metrics carry no input.
 */
private var isMirrored = true
var bounds = Rect()
var isNeedHelpButtonClicked = false

// Overlay of the scanning session: user feedback, mouth stencil, progress and need-help controls.
@Composable
fun OverlayView(viewModel: ScanningSessionViewModel, needHelpTutorialViewModel: NeedHelpTutorialViewModel) {
    val feedbackMetrics by viewModel.feedbackMetrics.observeAsState()
    val userFeedback by viewModel.userFeedback.observeAsState()
    // observeAsState yields null until the LiveData first emits, so the recording and tooltip
    // flags start false and the capture progress starts at zero.
    val isRecording = viewModel.isRecording.observeAsState().value ?: false
    val isTooltipVisible = viewModel.isTooltipVisible.observeAsState().value ?: false
    val captureProgress = viewModel.captureProgress.observeAsState().value ?: 0f
    val lifecycleOwner = LocalLifecycleOwner.current
    val ui by needHelpTutorialViewModel.observeUiState()

    // Keyed on Unit, so the observer is registered once when the overlay enters composition;
    // binding it to the lifecycle owner lets LiveData remove it when that lifecycle is destroyed.
    LaunchedEffect(Unit) {
        viewModel.onNeedHelpState().observe(lifecycleOwner,
            needHelpTutorialViewModel::onScannerStateChanged
        )
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Runs on every recomposition that has metrics; face, mouth and nose are only overwritten
        // when present, so a frame that misses a detection keeps the previous rectangle.
        feedbackMetrics?.apply {
            isMirrored = input?.isMirrored ?: true
            faceBoundingBox?.let { faceResult = it }
            mouthBoundingBox?.let { mouthResult = it }
            noseBoundingBox?.let { noseResult = it }
            imageSize = input?.dimensions ?: SizeF(1f, 1f)
            // Teeth keys are turned into strings so each one can be passed as the label of its
            // box.
            teethBoundingBoxes?.let { result ->
                val scaledTeeth = result.map { rect -> rect }.asMap()
                teethResults = scaledTeeth.mapKeys { it.key.toString() }
            }
        }

        // Shows the metrics' debug string at the top left, or a placeholder before any metrics
        // arrive.
        if (showDebugData) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val text = feedbackMetrics?.debugString() ?: "No debug data"
                Text(text)
            }
        }

        // Paints are rebuilt on each recomposition with colours resolved from resources; face,
        // mouth and nose use 8-pixel outlines, while teeth boxes are filled.
        val facePaint = Paint().apply {
            color = ContextCompat.getColor(LocalContext.current, R.color.face_box)
            strokeWidth = 8f
            style = Paint.Style.STROKE
        }
        val mouthPaint = Paint().apply {
            color = ContextCompat.getColor(LocalContext.current, R.color.mouth_box)
            strokeWidth = 8f
            style = Paint.Style.STROKE
        }
        val nosePaint = Paint().apply {
            color = ContextCompat.getColor(LocalContext.current, R.color.nose_box)
            strokeWidth = 8f
            style = Paint.Style.STROKE
        }
        val teethBoxPaint = Paint().apply {
            color = ContextCompat.getColor(LocalContext.current, R.color.teeth_box)
            style = Paint.Style.FILL
        }

        // draw face bounding box
        if (showFaceBoundingBox) faceResult?.let { process(it, "face", facePaint, false) }

        // draw nose bounding box
        if (showNoseBoundingBox) noseResult?.let { process(it, "nose", nosePaint, false) }

        // A TurnCamera prompt hides both the mouth box and the stencil; in every other case they
        // still need a mouth rectangle from some earlier frame.
        if (userFeedback?.category !is ScanningFeedback.Category.TurnCamera) {
            // draw mouth bounding box
            mouthResult?.let { rect ->
                if (showMouthBoundingBox) process(rect, "mouth", mouthPaint, false)

                // draw mouth stencil
                AnimatedVisibility(
                    visible = !isRecording, enter = fadeIn(), exit = fadeOut()
                ) {
                    // No stencil is drawn until the view model has a mouth image; with tracking
                    // off, the stencil is placed for the current pose only and the detected
                    // rectangle is ignored.
                    viewModel.mouthImage?.let { mouthBitmap ->
                        if (shouldMouthTrackUser) {
                            drawMouth(rect, mouthBitmap, viewModel.currentPose)
                        } else {
                            drawMouthStatic(mouthBitmap, viewModel.currentPose)
                        }
                    }
                }
            }
        }

        // Each tooth rectangle is drawn filled and labelled with its string key.
        if (showTeethBoundingBoxes) teethResults?.forEach { (key, rect) -> // draw teeth bounding boxes
            process(rect, key, teethBoxPaint, true)
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(8.dp)
        ) {
            // Pose progress appears only after both the pitch total and the progress count have
            // emitted.
            val currentPose = viewModel.currentPose
            val totalPitches by viewModel.totalPitches.observeAsState()
            val progressCount by viewModel.progressCount.observeAsState()
            totalPitches?.let { pitches ->
                progressCount?.let { count ->
                    ProgressDisplay(
                        pose = currentPose,
                        totalPitches = pitches,
                        progressCount = count
                    )
                }
            }
        }

        // Clicks go straight to the tutorial view model; the button itself only receives the
        // tooltip visibility.
        NeedHelpButton(
            onClick = { needHelpTutorialViewModel.onNeedHelpButtonClicked() },
            modifier = Modifier.align(Alignment.BottomEnd),
            isTooltipVisible = isTooltipVisible
        )

        NeedHelpTutorial(uiState = ui)

        // While recording, a translucent white layer fades in over the rest of the overlay.
        AnimatedVisibility(
            visible = isRecording, enter = fadeIn(), exit = fadeOut()
        ) {
            val recordingModifier = Modifier
                .fillMaxSize()
                .background(SmileColors.white75Alpha)
            Box(modifier = recordingModifier) {
                // AnimatedVisibility keeps its content composed during the fade-out, so this check
                // leaves only the fading background once recording stops.
                if (isRecording) {
                    RecordingView(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.TopCenter),
                        progress = captureProgress
                    )
                    RecordingProgressView(
                        modifier = Modifier.align(Alignment.Center), progress = captureProgress
                    )
                    // Runs during composition on every recomposition while recording and forces
                    // the tooltip off.
                    viewModel.showTooltip(false)
                }
            }
        }

        // show user feedback
        AnimatedVisibility(
            visible = !isRecording, enter = fadeIn(), exit = fadeOut()
        ) {
            // Nothing below is shown until some feedback has arrived; missing instructions fall
            // back to a placeholder line.
            userFeedback?.let { feedback ->
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        UserFeedback(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            instructions = feedback.instructions ?: "No Instructions"
                        )

                        // Picks one guidance widget for the category: arrows for distance, a chin
                        // indicator for pitch, rotation progress for TurnCamera, and progress bars
                        // for coverage and arch spacing; categories that are not listed show only
                        // the instructions.
                        when (val category = feedback.category) {
                            is ScanningFeedback.Category.TooFar -> AnimatedArrows(
                                up = true, feedback
                            )

                            is ScanningFeedback.Category.TooClose -> AnimatedArrows(
                                up = false, feedback
                            )

                            is ScanningFeedback.Category.ChinUp -> ChinUpDownIndicator(
                                feedback, up = true
                            )

                            is ScanningFeedback.Category.ChinDown -> ChinUpDownIndicator(
                                feedback, up = false
                            )

                            is ScanningFeedback.Category.Turn -> TurnIndicator(feedback)

                            is ScanningFeedback.Category.LookStraight -> LookStraightIndicator(
                                feedback
                            )

                            is ScanningFeedback.Category.TurnCamera -> {
                                val deviceOrientationDegrees by viewModel.deviceOrientationDegrees.observeAsState(
                                    0
                                )
                                RotationProgress(degrees = deviceOrientationDegrees)
                            }

                            is ScanningFeedback.Category.NotEnoughTeeth -> {
                                (feedback.category as? ScanningFeedback.Category.NotEnoughTeeth)?.coverage?.let { coverage ->
                                    val lower = coverage[Arch.Lower]
                                    // The lower arch's coverage wins when both arches are present;
                                    // when neither is present, no bar is shown.
                                    val upper = coverage[Arch.Upper]

                                    // Show progress for the arch that needs attention (prioritize lower)
                                    if (lower != null) {
                                        ArchCoverageProgressBar(
                                            modifier = Modifier.padding(top = 8.dp), progress = lower
                                        )
                                    } else if (upper != null) {
                                        ArchCoverageProgressBar(
                                            modifier = Modifier.padding(top = 8.dp), progress = upper
                                        )
                                    }
                                }
                            }

                            is ScanningFeedback.Category.OpenWider -> {
                                // The bar only appears when the category carries an arch distance
                                // with current and target values.
                                category.archDistance?.let { distance ->
                                    // Store initial distance for this specific error
                                    var initialDistance =
                                        remember { mutableStateOf<Float?>(null) }
                                    // Remembered state lasts while this branch stays composed and
                                    // is dropped when the category changes, so each new OpenWider
                                    // prompt measures from its own first reading.
                                    if (initialDistance.value == null) initialDistance.value =
                                        distance.current
                                    val minDistance =
                                        initialDistance.value ?: distance.current
                                    // Progress is the share of the gap from the first reading to
                                    // the target covered so far; with initial 10, target 20 and
                                    // current 15, the bar reads (15-10)/(20-10) = 0.5, and
                                    // readings below 10 clamp to 0 while readings past 20 clamp to
                                    // 1.
                                    val progress =
                                        ((distance.current - minDistance)
                                                / (distance.target - minDistance)).coerceIn(0f, 1f)
                                    ArchAdjustmentProgressBar(
                                        modifier = Modifier.padding(top = 8.dp), progress = progress
                                    )
                                }

                            }

                            is ScanningFeedback.Category.CloseNarrower -> {
                                category.archDistance?.let { distance ->
                                    var initialDistance =
                                        remember { mutableStateOf<Float?>(null) }
                                    // As with OpenWider, the first reading of this prompt is kept
                                    // as the starting point and lasts until the category changes.
                                    if (initialDistance.value == null) initialDistance.value =
                                        distance.current
                                    val maxDistance =
                                        initialDistance.value ?: distance.current
                                    // The same ratio works for a shrinking distance because both
                                    // differences are negative; with initial 30, target 20 and
                                    // current 25, the bar reads (25-30)/(20-30) = 0.5.
                                    val progress =
                                        ((distance.current - maxDistance) / (distance.target - maxDistance)).coerceIn(
                                            0f, 1f
                                        )
                                    ArchAdjustmentProgressBar(
                                        modifier = Modifier.padding(top = 8.dp), progress = progress
                                    )

                                }
                            }

                            else -> {}
                        }

                        // The tooltip is requested only for a NotEnoughTeeth category whose
                        // tooltip flag is set; every other category hides it each time this
                        // feedback block recomposes.
                        viewModel.showTooltip(
                            when (category) {
                                is ScanningFeedback.Category.NotEnoughTeeth -> category.tooltip
                                else -> false
                            }
                        )
                    }
                }
            }
        }

    }

}
