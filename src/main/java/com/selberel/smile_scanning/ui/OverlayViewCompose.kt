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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Observer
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
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.SolidColor
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle
import kotlin.math.abs
import android.graphics.Bitmap
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.stringResource
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.aspectRatio
import com.selberel.smile_scanning.domain.model.scaledToSize
import com.selberel.smile_scanning.ui.theme.Red
import com.selberel.smile_scanning.ui.theme.White
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ProgressIndicatorDefaults
import com.selberel.smile_scanning.ui.theme.Purple700
import androidx.compose.animation.Animatable

/**
 * Latest mouth rectangle from the feedback metrics, internal so other code in the module can read
 * it; it is only ever replaced by a non-null value, so it keeps the last detection across frames.
 */
internal var mouthResult: RectF? = null
private var noseResult: RectF? = null
private var faceResult: RectF? = null
private var teethResults: Map<String, RectF?>? = null
/**
 * Size of the analysed image; it starts at zero and becomes 1 by 1 whenever metrics arrive without
 * input. drawMouth and process read it.
 */
internal var imageSize = SizeF(0f, 0f)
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

    // The observer is registered when the overlay enters composition and removed when it leaves,
    // so each entry holds exactly one; binding it to the lifecycle owner also lets LiveData remove
    // it when that lifecycle is destroyed.
    DisposableEffect(lifecycleOwner) {
        val needHelpState = viewModel.onNeedHelpState()
        val observer = Observer(needHelpTutorialViewModel::onNewScannerState)
        needHelpState.observe(lifecycleOwner, observer)
        onDispose { needHelpState.removeObserver(observer) }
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

        NeedHelpTutorial(state = ui)

        // While recording, a translucent white layer fades in over the rest of the overlay.
        AnimatedVisibility(
            visible = isRecording, enter = fadeIn(), exit = fadeOut()
        ) {
            val recordingModifier = Modifier
                .fillMaxSize()
                .background(SmileColors.White75Alpha)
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
                            feedback = feedback.instructions ?: "No Instructions"
                        )

                        // Picks one guidance widget for the category: arrows for distance, a chin
                        // indicator for pitch, rotation progress for TurnCamera, and progress bars
                        // for coverage and arch spacing; categories that are not listed show only
                        // the instructions.
                        when (val category = feedback.category) {
                            is ScanningFeedback.Category.TooFar -> AnimatedArrows(
                                inward = true, feedback
                            )

                            is ScanningFeedback.Category.TooClose -> AnimatedArrows(
                                inward = false, feedback
                            )

                            is ScanningFeedback.Category.ChinUp -> ChinUpDownIndicator(
                                feedback, upDirection = true
                            )

                            is ScanningFeedback.Category.ChinDown -> ChinUpDownIndicator(
                                feedback, upDirection = false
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
                                            modifier = Modifier.padding(top = 8.dp), coverage = lower
                                        )
                                    } else if (upper != null) {
                                        ArchCoverageProgressBar(
                                            modifier = Modifier.padding(top = 8.dp), coverage = upper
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
                                        modifier = Modifier.padding(top = 8.dp), adjustmentProgress = progress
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
                                        modifier = Modifier.padding(top = 8.dp), adjustmentProgress = progress
                                    )

                                }
                            }

                            else -> {}
                        }

                        // The tooltip is requested only for a NotEnoughTeeth category whose
                        // tooltip flag is set; every other category hides it each time this
                        // feedback block recomposes.
                        viewModel.showTooltip(
                            when (val category = feedback.category) {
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

/*
 * Draws a rotation progress ring that fills as the reported angle moves away from zero, in
 * whichever direction it first crosses zero. RotationProgress keeps the first angle, the chosen
 * direction and the fill target in remembered state, and updates them on each recomposition. It
 * stacks a dim full ring, an AnimatedSemiCircle and an animated coloured arc, drawing both rings
 * with CustomCircularProgress.
 */
@Suppress("KotlinConstantConditions")
@Composable
internal fun RotationProgress(degrees: Int) {
    // -1 means no angle has been seen yet, so the first call only records the angle.
    var lastDegrees by remember { mutableStateOf(-1) }
    var direction by remember { mutableStateOf(Direction.UNDEFINED) }
    var progressTarget by remember { mutableStateOf(0F) }
    val animated by animateFloatAsState(progressTarget, tween(700, easing = LinearOutSlowInEasing))

    if (lastDegrees == -1) {
        lastDegrees = degrees
    } else {
        when (direction) {
            Direction.UNDEFINED -> {
                // The direction is fixed only near the wrap point: 350 degrees or more means
                // counter-clockwise, 10 or less means clockwise; other angles leave it undefined
                // and the target at 0.
                if (lastDegrees > 0 && degrees >= 350) {
                    direction = Direction.COUNTER_CLOCKWISE
                } else if (lastDegrees < 360 && degrees <= 10) {
                    direction = Direction.CLOCKWISE
                }
            }

            Direction.CLOCKWISE -> {
                // Crossing to the other side of the wrap point switches direction but leaves the
                // target unchanged, so the arc keeps its value for this call.
                if (degrees >= 350) {
                    direction = Direction.COUNTER_CLOCKWISE
                    lastDegrees = degrees
                } else {
                    // A full ring is 120 degrees of turning: 60 degrees gives 0.5, and 116 gives
                    // about 0.967, which snaps to 1.
                    progressTarget = degrees.toFloat() / 120

                    if (progressTarget >= 0.96) {
                        progressTarget = 1f
                    }
                }
            }

            Direction.COUNTER_CLOCKWISE -> {
                if (degrees <= 10) {
                    direction = Direction.CLOCKWISE
                    lastDegrees = degrees
                } else {
                    // Measures back from 360 instead, so 300 degrees gives 60 / 120 = 0.5.
                    progressTarget = (360F - degrees) / 120

                    if (progressTarget >= 0.96) {
                        progressTarget = 1f
                    }
                }
            }
        }
    }

    val ringColorBase = SmileColors.Blurple
    val ringColorMid = SmileColors.DarkGreen
    val ringColorTop = SmileColors.Green

    // The dim ring is drawn first and the coloured arc last, so the progress arc sits on top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CustomCircularProgress(
            progress = 1f,
            modifier = Modifier.size(225.dp),
            clockwise = direction == Direction.CLOCKWISE,
            strokeWidth = 28.dp,
            color = Color.Black.copy(0.4f)
        )

        AnimatedSemiCircle(direction == Direction.CLOCKWISE)

        CustomCircularProgress(
            progress = animated,
            modifier = Modifier.size(225.dp),
            clockwise = direction == Direction.CLOCKWISE,
            strokeWidth = 28.dp,
            color = when {

                // Below 0.3 the colour is the base colour, then it blends base to mid and mid to
                // top over the next two bands; for example, 0.7 is 0.6 of the way from mid to top.
                animated >= 0.8 -> ringColorTop
                animated >= 0.55 -> lerp(
                    ringColorMid,
                    ringColorTop,
                    (animated - 0.55f) / 0.25f
                )

                animated >= 0.3 -> lerp(
                    ringColorBase,
                    ringColorMid,
                    (animated - 0.3f) / 0.25f
                )

                else -> ringColorBase
            }
        )
    }
}

@Composable
fun CustomCircularProgress(
    progress: Float = 0f,
    clockwise: Boolean = false,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 2.dp,
    color: Color = MaterialTheme.colors.primary
) {

    val localDensity = LocalDensity.current

    val strokeWidthPx = with(localDensity) {
        strokeWidth.toPx()
    }

    val stroke = Stroke(
        width = strokeWidthPx,
        cap = StrokeCap.Round
    )

    Canvas(modifier = modifier) {
        // Subtracting the stroke width keeps the whole stroke inside the canvas; for example, 225
        // dp with a 28 dp stroke gives a 98.5 dp radius.
        val arcRadius = (size.minDimension - strokeWidthPx) / 2f
        val centerOfArc = size / 2f
        val topLeftOfArc = Offset(
            centerOfArc.width - arcRadius,
            centerOfArc.height - arcRadius
        )
        // -90 and 270 both point to the top, so only the sign of the sweep sets the drawing
        // direction.
        val startAngle = if (clockwise) -90f else 270f
        val sweepAngle = if (clockwise) 360 * progress else -360 * progress

        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            style = stroke,
            useCenter = false,
            size = Size(arcRadius * 2f, arcRadius * 2f),
            topLeft = topLeftOfArc
        )
    }
}

/*
 * Two composables draw a fixed-size, pill-shaped track and fill it by passing an animated copy of
 * the caller's value to CustomLinearProgressIndicator; they differ only in the parameter's name.
 */
// Rounded bar that animates towards the given arch adjustment progress.
@Composable
fun ArchAdjustmentProgressBar(
    modifier: Modifier = Modifier,
    adjustmentProgress: Float,
    backgroundColor: Color = Color(1f, 1f, 1f, 0.3f),
    progressColor: Color = Color.White,
    height: Int = 25,
    width: Int = 170,
    animationDuration: Int = 500,
) {
    // On first composition the value starts at the target with no animation; later changes tween
    // over animationDuration milliseconds, starting again from the current animated value if a new
    // target arrives mid-animation.
    val animProgress by animateFloatAsState(
        targetValue = adjustmentProgress,
        animationSpec = tween(durationMillis = animationDuration)
    )
    // RoundedCornerShape(50) means 50 percent of the shorter side, so with the default 25 dp
    // height each end gets a 12.5 dp radius and the track is fully rounded.
    Box(
        modifier = modifier
            .width(width.dp)
            .height(height.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(50)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The indicator gets the same height as the track so its fill lines up with the
        // background.
        CustomLinearProgressIndicator(
            progress = animProgress,
            color = progressColor,
            height = height.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp)
        )
    }
}

// Rounded bar that animates towards the given arch coverage.
@Composable
fun ArchCoverageProgressBar(
    modifier: Modifier = Modifier,
    coverage: Float,
    backgroundColor: Color = Color(1f, 1f, 1f, 0.3f),
    progressColor: Color = Color.White,
    height: Int = 25,
    width: Int = 170,
    animationDuration: Int = 500,
) {
    // Same animation rule as the adjustment bar: each new coverage value is eased towards over
    // animationDuration, not jumped to.
    val animProgress by animateFloatAsState(
        targetValue = coverage,
        animationSpec = tween(durationMillis = animationDuration)
    )
    Box(
        modifier = modifier
            .width(width.dp)
            .height(height.dp)
            .background(backgroundColor, RoundedCornerShape(50)),
        contentAlignment = Alignment.TopStart
    ) {
        CustomLinearProgressIndicator(
            progress = animProgress,
            color = progressColor,
            height = height.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp)
        )
    }
}

/*
 * Draws a horizontal progress bar and a pair of white arrow glyphs that animate to guide the user
 * during scanning. CustomLinearProgressIndicator fills a rounded bar in proportion to progress.
 * AnimatedArrows reads the ScanningFeedback category: for TooFar, the gap between the arrows
 * tracks the measured distance, and for every other category the arrows loop endlessly, sliding
 * together when inward or apart otherwise.
 */
@Composable
internal fun CustomLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = SmileColors.Primary,
    height: Dp = 2.dp
) {
    Canvas(modifier = modifier) {
        // The filled width is size.width * progress with no clamping, so progress 0.5 on a 200px
        // canvas fills 100px. A corner radius of half the height gives both ends a fully round
        // cap.
        drawRoundRect(
            brush = SolidColor(color),
            topLeft = Offset.Zero,
            size = androidx.compose.ui.geometry.Size(
                size.width * progress,
                size.height
            ),
            cornerRadius = CornerRadius(size.height / 2, size.height / 2)
        )
    }
}

@Composable
internal fun AnimatedArrows(inward: Boolean, feedback: ScanningFeedback) {
    when (val category = feedback.category) {
        is ScanningFeedback.Category.TooFar -> {
            // This value is passed to normed, so the TooFar mapping uses 40 when inward and 10
            // otherwise.
            val maxWidth = if (inward) 40f else 10f
            // Tracing the formula with initial 10 and target 4: current 9 gives (1/6)*3 = 0.5, and
            // current 8 gives 1.0. The factor of 3 means the clamp to [-1, 1] is reached one third
            // of the way to the target.
            val scaledDistance = category.distance.normed(maxWidth).let { r ->
                // Map from initial down to target.
                ((r.initial - r.current) / (r.initial - r.target)) * 3f
            }.coerceIn(-1.0f, 1.0f)

            // A positive value shrinks the gap from 50dp toward 0dp, so 0.5 gives 25dp and 1 gives
            // 0dp. A negative value widens it from 50dp toward 100dp, so -1 gives 100dp. The 400ms
            // tween smooths jumps between feedback updates.
            val width = animateDpAsState(
                targetValue = if (scaledDistance > 0f) {
                    (50.dp - 0.dp) * (1 - scaledDistance) + 0.dp
                } else {
                    (100.dp - 50.dp) * -scaledDistance + 50.dp
                },
                animationSpec = tween(400)
            )

            Row(
                modifier = Modifier.offset(y = -(22).dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(2.dp),
                    text = ">",
                    style = SmileMakerStyle.Heading2,
                    color = Color.White
                )
                Spacer(Modifier.width(width.value))
                Text(
                    modifier = Modifier.padding(2.dp),
                    text = "<",
                    style = SmileMakerStyle.Heading2,
                    color = Color.White
                )
            }
        }

        else -> {
            // The value runs from 0 to 1 over 750ms when inward, or from 1 to 0 otherwise, then
            // snaps back and repeats.
            val scaled = rememberInfiniteTransition().animateFloat(
                initialValue = if (inward) 0f else 1f,
                targetValue = if (inward) 1f else 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(750, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )

            Row(
                modifier = Modifier.offset(y = -(22).dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The glyphs swap with inward: ">" "<" point toward each other, and "<" ">" point
                // apart.
                Text(
                    modifier = Modifier.padding(2.dp),
                    text = if (inward) ">" else "<",
                    style = SmileMakerStyle.Heading2,
                    color = Color.White
                )

                // The gap is 40*(1 - scaled) + 10, so it stays within 10dp to 50dp. Inward, it
                // closes from 50dp to 10dp on each cycle.
                Spacer(
                    Modifier.width(
                        (50.dp - 10.dp) * (1 - scaled.value) + 10.dp
                    )
                )
                Text(
                    modifier = Modifier.padding(2.dp),
                    text = if (inward) "<" else ">",
                    style = SmileMakerStyle.Heading2,
                    color = Color.White
                )
            }
        }
    }
}

/*
 * Renders a head-turn cue for scanning: when the feedback carries LookStraight angles, it draws a
 * fixed white centre mark and, beside it, a bar whose length shows how far the azimuth still is
 * from its target compared with the starting offset. The progress is animated so the bar eases
 * between updates. The turn direction decides which side the bar sits on and which way its
 * arrowhead points.
 */
// Draws the look-straight indicator: a row holding a canvas with a centre bar and a turn arrow
// whose length follows the animated progress.
@Composable
fun LookStraightIndicator(feedback: ScanningFeedback) {
    // Any other feedback category returns before anything is composed, so the indicator draws
    // nothing.
    val angles = feedback.category as? ScanningFeedback.Category.LookStraight ?: return
    val rotationDirection = angles.direction

    val az = angles.az.normed(50f)
    // The starting offset is capped at 40 so a large initial turn does not shrink the progress
    // scale.
    val totalRadius = minOf(abs(az.initial), 40f)
    // Worked example: with initial 30, current -15 and target 5, this gives (15 - 5) / 30 ≈ 0.33.
    // The first minOf keeps the result at most 1.
    val progress = minOf(abs(az.current) - az.target, totalRadius) / totalRadius

    // Changes in progress ease over 350 ms instead of jumping, and each animation frame redraws
    // the canvas.
    val animatedProgress by
        animateFloatAsState(targetValue = progress, animationSpec = tween(350))

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.offset(y = (-16).dp)
    ) {

        Canvas(modifier = Modifier.size(240.dp, 40.dp)) {
            val strokeWidth = 4.dp.toPx()
            val height = 10.dp.toPx()
            val centreY = size.height / 2f

            // This is the bar length at progress 1, which is 90 dp.
            val width = 6 * 15.dp.toPx()

            // For RIGHT the bar runs leftwards, ending one height-step left of the centre mark.
            // For any other direction it mirrors to the right, so it shrinks toward the centre as
            // progress falls.
            val radiusChange = animatedProgress * width

            // centre
            drawLine(
                color = Color.White,
                start = Offset(size.width / 2f, centreY - height),
                end = Offset(size.width / 2f, centreY + height),
                strokeWidth = strokeWidth
            )

            // radius
            drawLine(
                color = Color.White,
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
                start = Offset(
                    if (rotationDirection == ScanningFeedback.TurnDirection.RIGHT) size.width / 2f - radiusChange - height
                    else size.width / 2f + height,
                    centreY,
                ),
                end = Offset(
                    if (rotationDirection == ScanningFeedback.TurnDirection.RIGHT) size.width / 2f - height
                    else size.width / 2f + radiusChange + height,
                    centreY
                ),
            )

            // arrow
            val arrowX =
                if (rotationDirection == ScanningFeedback.TurnDirection.RIGHT) size.width / 2f - height
                else size.width / 2f + height

            // The two strokes meet at arrowX, next to the centre mark, and their arms spread away
            // from the mark. The chevron therefore points at the centre from whichever side the
            // bar is on.
            drawLine(
                color = Color.White,
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
                start = Offset(arrowX, centreY),
                end = Offset(
                    if (rotationDirection == ScanningFeedback.TurnDirection.RIGHT) arrowX - height
                    else arrowX + height,
                    centreY - height,
                )
            )

            // arrow
            drawLine(
                color = Color.White,
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
                start = Offset(arrowX, centreY),
                end = Offset(
                    if (rotationDirection == ScanningFeedback.TurnDirection.RIGHT) arrowX - height
                    else arrowX + height,
                    centreY + height,
                )
            )

        }

    }
}

/*
 * Draws a mouth bitmap over a camera view and shows a pulsing recording badge. Both mouth
 * composables pick a destination rectangle on a full-size Canvas and stretch the whole bitmap into
 * it. For a Lower or Upper pose they cut a third off that rectangle. drawMouthStatic centres the
 * rectangle on the canvas. drawMouth instead places a detected bounding box using the shared
 * imageSize.
 */
@Composable
private fun drawMouthStatic(bitmap: Bitmap, pose: Pose) {
    // Inside nativeCanvas.apply, width and height come from the native canvas, because apply makes
    // it the innermost receiver.
    Canvas(Modifier.fillMaxSize()) {
        drawContext.canvas.nativeCanvas.apply {
            // The rectangle is two thirds of the canvas width, and its height keeps the bitmap's
            // ratio. A 900-wide canvas and a 400x200 bitmap (ratio 2) give 600x300, centred on the
            // canvas.
            val resultWidth = width * 2f / 3f
            val ratioBitmap = bitmap.width.toFloat() / bitmap.height
            val resultHeight = resultWidth / ratioBitmap
            var localRect = RectF(
                width / 2f - resultWidth / 2f,
                height / 2f - resultHeight / 2f,
                width / 2f + resultWidth / 2f,
                height / 2f + resultHeight / 2f
            )
            // With the 300-high rectangle, Lower moves the top down by 100 and Upper moves the
            // bottom up by 100. The full bitmap is then squeezed into the remaining two thirds.
            when (pose) {
                is Pose.Lower -> {
                    localRect.top += localRect.height() / 3f
                }
                is Pose.Upper -> {
                    localRect.bottom -= localRect.height() / 3f
                }
                else -> {}
            }
            // A null source rectangle draws the whole bitmap, scaled to fill localRect.
            drawBitmap(bitmap, null, localRect, null)
        }
    }
}

@Composable
private fun drawMouth(boundingBox: RectF?, bitmap: Bitmap, pose: Pose) {
    // A missing detection draws nothing for this frame.
    if (boundingBox == null)
        return
    val modifier: Modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
    Canvas(modifier) {
        drawContext.canvas.nativeCanvas.apply {
            // The image is treated as twice the canvas height, with its width following
            // imageSize's aspect ratio. A 1000-high canvas and a 0.75 ratio give 1500x2000.
            val resultHeight = 2f * height
            val resultWidth = imageSize.aspectRatio() * resultHeight
            val scaledBoundingBox = boundingBox.scaledToSize(SizeF(resultWidth, resultHeight))
            // Mirror the box horizontally
            val centerBoundingBox = RectF(
                resultWidth - scaledBoundingBox.right,
                scaledBoundingBox.top,
                resultWidth - scaledBoundingBox.left,
                scaledBoundingBox.bottom
            )
            // These are half the overflow on each axis, which centres the oversized image on the
            // canvas. A 1000x800 canvas with a 2000x1500 image gives heightExcess 500 and
            // widthExcess 350.
            val heightExcess = (resultHeight - height) / 2
            val widthExcess = (resultWidth - width) / 2
            // The pose trimming works as in drawMouthStatic, but on the mirrored box before it is
            // shifted.
            when (pose) {
                is Pose.Lower -> {
                    centerBoundingBox.top += centerBoundingBox.height() / 3f
                }
                is Pose.Upper -> {
                    centerBoundingBox.bottom -= centerBoundingBox.height() / 3f
                }
                else -> {}
            }
            // Subtracting the excess moves the box from image coordinates to screen coordinates.
            // For example, a box left of 400 becomes 50.
            val screenLocationBoundingBox = RectF(
                centerBoundingBox.left - widthExcess,
                centerBoundingBox.top - heightExcess,
                centerBoundingBox.right - widthExcess,
                centerBoundingBox.bottom - heightExcess
            )

            // Scale up the mouth bitmap to fit face
            drawBitmap(bitmap, null, screenLocationBoundingBox, null)
        }
    }
}

@Composable
fun RecordingIndicator(modifier: Modifier = Modifier) {

    // The value runs from -1 to 1 over 1100 ms and then restarts. Through abs, it reaches its peak
    // (0) at the middle of each cycle.
    val dotsAnim = rememberInfiniteTransition()
    val state by dotsAnim.animateFloat(
        -1f, 1f,
        infiniteRepeatable(
            tween(1100, 0, CubicBezierEasing(.35f, .95f, .26f, 1.0f))
        )
    )

    Row(
        modifier
            .padding(12.dp, 8.dp, 12.dp, 8.dp)
            .clip(RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // At a value of ±1 the dot is invisible and at 70% size. At 0 it is fully opaque and at
        // full size, so it fades in and out once per cycle.
        Box(
            Modifier
                .size(22.dp)
                .clipToBounds()
                .alpha(1 - abs(state))
                .scale(1 - abs(state) * .3f)
                .background(Red, CircleShape)
        )
        Text(
            text = stringResource(R.string.recording_label),
            modifier = Modifier.padding(start = 4.dp),
            style = SmileMakerStyle.Label,
            color = White
        )
    }
}

/*
 * Provides the scanning overlay's small Compose pieces: a fixed-size progress banner drawn on a
 * Canvas, a view that centres RecordingIndicator over that banner, and a rounded purple label for
 * a feedback string. RecordingView only passes progress through to the banner, which animates
 * between values itself, so callers can change progress in jumps.
 */
@Composable
fun RecordingBanner(
    modifier: Modifier = Modifier,
    progress: Float
) {
    // Each new progress value starts an animation from the value now shown, so the fill slides
    // instead of jumping; the spec is the one Material progress indicators use.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )
    Canvas(modifier = modifier.height(40.dp).width(100.dp)) {
        // Full-width track, then the fill scaled by the animated progress.
        drawRoundRect(
            color = SmileColors.White50Alpha,
            size = Size(width = size.width, height = size.height),
            cornerRadius = CornerRadius(x = 8.dp.toPx(), y = 8.dp.toPx())
        )
        // Fill width is the animated fraction times the canvas width: on the 100 dp canvas,
        // progress 0.5 draws a 50 dp fill and 1 fills the track.
        drawRoundRect(
            color = Purple700,
            size = Size(
                width = animatedProgress * size.width,
                height = size.height
            ),
            cornerRadius = CornerRadius(x = 8.dp.toPx(), y = 8.dp.toPx())
        )
    }
}

@Composable
fun RecordingView(modifier: Modifier = Modifier, progress: Float) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier goes to the Box only; the later child draws on top, so
        // RecordingIndicator sits over the banner.
        RecordingBanner(progress = progress)
        RecordingIndicator()
    }
}

@Composable
fun UserFeedback(modifier: Modifier = Modifier, feedback: String) {
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(
                color = Purple700,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The padding is inside the Box, so the purple background extends 12 dp beyond the text on
        // each side and 8 dp above and below.
        Text(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
            text = feedback,
            color = White,
            style = SmileMakerStyle.Label
        )
    }
}

/*
 * Draws a circular recording-progress indicator: a thick arc that sweeps clockwise from the top,
 * around a filled circle with a status label. The progress value drives an eased float animation
 * that sets the arc's sweep. A separate color animation starts once, when the view enters
 * composition. The inner circle and label switch only when progress equals exactly 1f.
 */
/**
 * At progress 0.5 the sweep is 0.5 × 1.2 × 360 = 216°. A full ring is reached at about 0.833, so
 * later values look complete.
 */
@Composable
fun RecordingProgressView(
        modifier: Modifier = Modifier,
        viewWidth: Dp = 210.dp,
        indicatorThickness: Dp = 30.dp,
        progress: Float,
) {
    // remember keeps the same Animatable across recompositions, so each redraw does not reset it
    // to white.
    val color = remember { Animatable(White) }
    // The Unit key runs this once per entry into composition. Changes to progress never restart
    // the fade.
    LaunchedEffect(key1 = Unit) {
        color.animateTo(targetValue = Purple700, animationSpec = tween(500))
    }
    // The arc follows this eased value and lags behind progress. The circle and label read
    // progress directly and switch at once.
    val animationProgress by
                    animateFloatAsState(
                            targetValue = progress,
                            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
                    )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The stroke is centered on the canvas edge, so half of its thickness extends past the
        // viewWidth square.
        Canvas(
                modifier = Modifier.size(viewWidth),
                onDraw = {
                    drawArc(
                            color = Purple700,
                            startAngle = -90f,
                            // The arc overshoots a full turn by 20% as the progress reaches its end
                            sweepAngle = animationProgress * 1.2f * 360,
                            useCenter = false,
                            style =
                                    Stroke(
                                            width = indicatorThickness.toPx(),
                                            cap = StrokeCap.Round
                                    )
                    )
                },
        )
        // With the defaults the circle is 210 − 30 + 0.5 = 180.5dp across, inset 15dp. The
        // stroke's inner edge encloses a 180dp circle, so the fill overlaps the ring by 0.25dp per
        // side and leaves no gap.
        Box(
                modifier =
                        Modifier.padding(indicatorThickness / 2)
                                .size(viewWidth - indicatorThickness + 0.5.dp)
                                .background(
                                        shape = CircleShape,
                                        // white until the recording is complete, then the animated color
                                        color = if (progress != 1f) White else color.value,
                                ),
                contentAlignment = Alignment.Center
        ) {
            // The label uses the same exact 1f test, so it flips together with the circle's fill.
            Text(
                    text =
                            stringResource(
                                    if (progress != 1f) R.string.capture_progress_hold_still
                                    else R.string.capture_progress_well_done
                            ),
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
                    color = if (progress != 1f) Purple700 else White,
                    style = SmileMakerStyle.LabelLarge
            )
        }
    }
}
