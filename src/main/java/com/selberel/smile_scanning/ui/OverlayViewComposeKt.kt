/*
 * Draws a white half-circle arc with a triangular arrow head at its growing end, inside a 275dp
 * canvas. A state target angle is tweened by animateFloatAsState, and each frame derives the arc
 * and arrow geometry from the animated value. One effect runs the first 0 to 180 sweep, and
 * another, keyed on clockwise, replays the sweep from the other end whenever the direction changes
 * after that.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.delay
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle
import android.graphics.Paint
import android.graphics.RectF
import android.util.SizeF
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import com.selberel.smile_scanning.domain.model.aspectRatio
import com.selberel.smile_scanning.domain.model.scaledToSize
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// Animates a half-circle sweep with an arrow head whose direction follows [clockwise].
@Composable
fun AnimatedSemiCircle(clockwise: Boolean) {
    // Holds only the target; drawing reads animatedSweepAngle.
    val sweepAngle = remember { mutableStateOf(0f) }
    val circleColor = Color.White

    // Lags behind clockwise and changes only after a sweep or a switch has played, so the arrow
    // moves ends only then.
    var reverse by remember { mutableStateOf(false) }
    var animateReverse by remember { mutableStateOf(false) }
    // Makes the switch effect ignore direction changes that happen during the first 2-second
    // sweep.
    val initialAnimationDone = remember { mutableStateOf(false) }

    val diameter = 275.dp

    // Animate the sweep angle (0 → 180)
    val animatedSweepAngle by animateFloatAsState(
        targetValue = sweepAngle.value,
        animationSpec = tween(durationMillis = 2000, easing = LinearOutSlowInEasing),
    )

    val density = LocalDensity.current
    // Distance from the arrow tip to each base corner, not the arc's radius.
    val circleRadius = with(density) { 15.dp.toPx() }

    // Play initial animation (0 → 180)
    LaunchedEffect(Unit) {
        sweepAngle.value = 180f
        delay(2000)
        reverse = clockwise
        initialAnimationDone.value = true
    }

    // Handle clockwise direction switch
    LaunchedEffect(clockwise) {
        if (initialAnimationDone.value && reverse != clockwise) {
            sweepAngle.value = 0f
            // The canvas stays hidden for one second while the target falls back toward 0.
            animateReverse = true
            delay(1000)
            animateReverse = false
            reverse = clockwise
            sweepAngle.value = 179f
            sweepAngle.value = 180f
        }
    }

    if (!animateReverse) {
        Canvas(
            modifier = Modifier.size(diameter),
        ) {
            val strokeWidth = with(density) { 5.dp.toPx() }
            val halfStroke = Stroke(
                width = strokeWidth,
                cap = StrokeCap.Round,
            )

            val sweep = 180
            // Rotates the arrow head so it still points along the arc when the sweep starts from
            // the other end.
            val startOffset = if (reverse) 0 else sweep

            val startAngle =
                if (reverse) sweep - animatedSweepAngle else animatedSweepAngle

            // The tip sits 4° past the arc's moving end.
            val arrowTipAngle = if (reverse) (startAngle - 4) else (startAngle + 4)

            val width = size.width
            val height = size.height

            // Angles are negated so the tip follows the upper half. endX holds the tip's y, using
            // width/2 as the radius on the square canvas.
            val startX = (width / 2 + width / 2 * cos(Math.toRadians(-arrowTipAngle.toDouble()))).toFloat()
            val endX = (height / 2 + width / 2 * sin(Math.toRadians(-arrowTipAngle.toDouble()))).toFloat()

            // The two base corners of the arrow head sit 30° to either side of the reversed tip direction
            val arrowOffset = -startAngle.toDouble() + startOffset

            // Example: not reversed at animated 90, the offset is 90, so the corners fall at 300°
            // and 60°, to the right of a tip near the top, and the arrow points left.
            val arrowFlatX = (startX + circleRadius * cos(Math.toRadians((210 + arrowOffset).toDouble()))).toFloat()
            val arrowFlatY = (endX + circleRadius * sin(Math.toRadians((210 + arrowOffset).toDouble()))).toFloat()
            val arrowDiagonalX = (startX + circleRadius * cos(Math.toRadians((arrowOffset - 30).toDouble()))).toFloat()
            val arrowDiagonalY = (endX + circleRadius * sin(Math.toRadians((arrowOffset - 30).toDouble()))).toFloat()

            // Both branches trace the same upper half, from opposite ends.
            drawArc(
                color = circleColor,
                startAngle = if (reverse) sweep.toFloat() else 0f,
                sweepAngle = if (reverse) animatedSweepAngle else -animatedSweepAngle,
                useCenter = false,
                style = halfStroke,
            )

            val trianglePath =
                Path().apply {
                    moveTo(startX, endX)
                    lineTo(arrowFlatX, arrowFlatY)
                    lineTo(arrowDiagonalX, arrowDiagonalY)
                    close()
                }

            drawPath(trianglePath, color = circleColor)
        }
    }
}

/*
 * Draws two overlay pieces for a scanning screen. The first is a block of white, shadowed text
 * that names the current pose step and shows a progress count out of a total. The second is an
 * animated arrow that tells the user to move their chin up or down. Both composables keep no state
 * of their own and render from the values passed in. The arrow loops by itself through an infinite
 * transition and takes its direction from upDirection, not from the feedback category.
 */
@Composable
fun ProgressDisplay(pose: Pose, totalPitches: Int, progressCount: Int) {
    // Container for the styled step-count text.
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.BottomStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Chooses the label by Pose subtype. Any pose other than Lower, Both or Upper falls to
            // the start-scanning text, so a newly added subtype shows that text until it is mapped
            // here.
            val stepCountLabelId = when (pose) {
                is Pose.Lower -> {
                    R.string.step_count_lower_pose
                }

                is Pose.Both -> {
                    R.string.step_count_middle_pose
                }

                is Pose.Upper -> {
                    R.string.step_count_upper_pose
                }

                else -> {
                    R.string.step_start_scanning
                }
            }
            // A black shadow with zero offset and an 8 blur radius forms a halo around the glyphs,
            // which keeps the white text readable on any background.
            Text(
                text = stringResource(
                    id = stepCountLabelId
                ),
                style = SmileMakerStyle.Heading6.copy(
                    color = Color.White,
                    shadow = Shadow(color = Color.Black, offset = Offset.Zero, blurRadius = 8F)
                )
            )
            // progressCount and totalPitches go to the resource as its first and second format
            // arguments, in that order.
            Text(
                text = stringResource(
                    id = R.string.step_count_out_of_total, progressCount, totalPitches
                ),
                style = SmileMakerStyle.Heading5.copy(
                    color = Color.White,
                    fontSize = 21.sp,
                    shadow = Shadow(color = Color.Black, offset = Offset.Zero, blurRadius = 8F)
                )
            )
        }
    }
}


@Composable
fun ChinUpDownIndicator(scanningFeedback: ScanningFeedback, upDirection: Boolean) {

    val strokeWidth = 4.dp
    val arrowTipSize = 10.dp
    // This distance matches the 90.dp canvas height. An upward arrow's end point therefore travels
    // from size.height minus the tip size to minus the tip size, which is just beyond the top
    // edge.
    val arrowMoveDistance = 90.dp

    val category = scanningFeedback.category
    // Returning before the transition is created means no animation runs for any other feedback
    // category.
    if (category !is ScanningFeedback.Category.ChinUp && category !is ScanningFeedback.Category.ChinDown) {
        return
    }

    // Animates the arrow offset from 0 to 1, restarting every 1400 ms
    val infiniteTransition = rememberInfiniteTransition()
    // Reading arrowOffset through the delegate inside the Canvas lambda makes the drawing repeat
    // on every animation frame.
    val arrowOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1400, easing = LinearEasing
            ), repeatMode = RepeatMode.Restart
        )
    )

    Canvas(modifier = Modifier.size(width = 40.dp, height = 90.dp)) {
        val strokeWidthValue = strokeWidth.toPx()
        val arrowTipSizeValue = arrowTipSize.toPx()
        // The start point is inset by the tip size so the arrow head fits at its start. For
        // example, at 1x density an upward arrow starts at 90 − 10 = 80 px.
        val yStart = if (upDirection) {
            size.height - arrowTipSizeValue
        } else {
            arrowTipSizeValue
        }
        // The sign flips the travel direction. Continuing the upward example at arrowOffset 0.5,
        // yEnd = 80 − 0.5 × 90 = 35 px.
        val yEnd = yStart + (
                arrowOffset * arrowMoveDistance.toPx() * if (upDirection) {
                    -1
                } else {
                    1
                }
                )
        // This draws the shaft. At arrowOffset 0 it has zero length, so only the head is visible
        // as each cycle restarts.
        drawLine(
            color = Color.White,
            start = Offset(x = size.width / 2, y = yStart),
            end = Offset(x = size.width / 2, y = yEnd),
            strokeWidth = strokeWidthValue,
            cap = StrokeCap.Round
        )
        // This draws the left barb. It ends on the side opposite the direction of travel, below
        // yEnd when moving up and above when moving down, so the head points the way the chin
        // should move.
        drawLine(
            color = Color.White,
            start = Offset(x = size.width / 2, y = yEnd),
            end = Offset(
                x = (size.width / 2) - arrowTipSizeValue, y = if (upDirection) {
                    yEnd + arrowTipSizeValue
                } else {
                    yEnd - arrowTipSizeValue
                }
            ),
            strokeWidth = strokeWidthValue,
            cap = StrokeCap.Round
        )
        // This draws the right barb, mirroring the left one across the vertical centre line to
        // complete the V-shaped head.
        drawLine(
            color = Color.White,
            start = Offset(x = size.width / 2, y = yEnd),
            end = Offset(
                x = (size.width / 2) + arrowTipSizeValue, y = if (upDirection) {
                    yEnd + arrowTipSizeValue
                } else {
                    yEnd - arrowTipSizeValue
                }
            ),
            strokeWidth = strokeWidthValue,
            cap = StrokeCap.Round
        )
    }
}

/*
 * Draws camera overlays for the scanning screen. TurnIndicator turns a Turn feedback category into
 * a white arrow with a bar whose length follows the remaining turn, animated between updates.
 * process maps a normalized bounding box onto the canvas and draws it with a black label tag. It
 * scales the box to a virtual image twice the canvas height, using the aspect ratio of the shared
 * imageSize, then mirrors it horizontally and shifts it so that virtual image is centred on the
 * canvas.
 */
@Composable
fun TurnIndicator(feedback: ScanningFeedback) {
    // Any feedback other than a Turn draws nothing and returns before any state is created.
    val turnCategory = feedback.category as? ScanningFeedback.Category.Turn ?: return
    val turnDirection = turnCategory.direction
    val tuple = turnCategory.az.normed(50f)

    // The 40f floor keeps small turns from giving a tiny denominator. For example, initial 0 and
    // target 30 give max(30, 40) = 40.
    val totalBarWidth = max(abs(tuple.target - tuple.initial), 40f)
    // This is the fraction of the turn still remaining, clamped to 0..1. With target 30 and
    // current 10 it is min(20, 40) / 40 = 0.5, so the bar shrinks as current nears target.
    val barFillProgress = min(
        abs(tuple.target - tuple.current), totalBarWidth
    ) / totalBarWidth

    // Each new fraction is eased over 250 ms instead of jumping.
    val animatedBarFillProgress by animateFloatAsState(
        targetValue = barFillProgress,
        animationSpec = tween(durationMillis = 250)
    )

    Row(
        modifier = Modifier.offset(y = (-16).dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Canvas(modifier = Modifier.size(240.dp, 40.dp)) {
            val barWidth = 4.dp.toPx()
            val zeroGap = 10.dp.toPx()
            // This is the vertical centre line shared by the bar and the arrow vertex, not a
            // thickness.
            val barThickness = size.height / 2
            // 16 * 15dp equals the 240dp canvas width, so progress 1 makes the bar as wide as the
            // canvas.
            val animatedBarWidth = 16 * 15.dp.toPx() * animatedBarFillProgress

            // Filled Progress Line Drawing
            drawLine(
                color = Color.White,
                start = Offset(
                    if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) size.width - animatedBarWidth - zeroGap else zeroGap,
                    barThickness
                ),
                end = Offset(
                    if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) size.width - zeroGap else animatedBarWidth + zeroGap,
                    barThickness
                ),
                strokeWidth = barWidth,
                cap = StrokeCap.Round
            )

            // Arrow Vertex Offset X
            val vertexOffsetX = if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) size.width - zeroGap else zeroGap

            // Top Arrow
            drawLine(
                color = Color.White,
                start = Offset(vertexOffsetX, barThickness),
                end = Offset(
                    if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) vertexOffsetX - zeroGap else vertexOffsetX + zeroGap,
                    barThickness - zeroGap
                ),
                strokeWidth = barWidth,
                cap = StrokeCap.Round
            )

            // Bottom Arrow
            drawLine(
                color = Color.White,
                start = Offset(vertexOffsetX, barThickness),
                end = Offset(
                    if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) vertexOffsetX - zeroGap else vertexOffsetX + zeroGap,
                    barThickness + zeroGap
                ),
                strokeWidth = barWidth,
                cap = StrokeCap.Round
            )
        }
    }
}

@Composable
internal fun process(boundingBox: RectF?, label: String, paint: Paint, roundedCorner: Boolean) {
    // A null box draws nothing.
    if (boundingBox == null) return
    val modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
    Canvas(modifier = modifier) {
        val img = drawContext.canvas
        // The virtual image is twice the canvas height. Its width comes from the shared imageSize
        // aspect ratio, so the image overflows the canvas, which is then cropped around its
        // centre.
        val imgHeightF = img.nativeCanvas.height * 2f
        val imgWidthF = imageSize.aspectRatio() * imgHeightF

        // Scale the bounding box to the image size and mirror it horizontally
        val scaledTarget = boundingBox.scaledToSize(SizeF(imgWidthF, imgHeightF))
        // Mirroring swaps right and left so that left stays less than right. For example, with
        // width 100 the span 10..30 becomes 70..90.
        val flippedBoundingBox = RectF(imgWidthF - scaledTarget.right, scaledTarget.top, imgWidthF - scaledTarget.left, scaledTarget.bottom)

        // Offset between the scaled image and the rendered canvas
        val heightRatio = (imgHeightF - img.nativeCanvas.height) / 2f
        val widthRatio = (imgWidthF - img.nativeCanvas.width) / 2f
        val shiftedBox = RectF(
            flippedBoundingBox.left - widthRatio,
            flippedBoundingBox.top - heightRatio,
            flippedBoundingBox.right - widthRatio,
            flippedBoundingBox.bottom - heightRatio,
        )

        // Render the bounding box
        if (roundedCorner) {
            img.nativeCanvas.drawRoundRect(shiftedBox, 15f, 15f, paint)
        } else {
            img.nativeCanvas.drawRect(shiftedBox, paint)
        }

        // Paint for the label background
        val labelPaint = Paint()
        labelPaint.color = Color.Black.toArgb()
        labelPaint.style = Paint.Style.FILL
        labelPaint.textSize = 30f

        // Paint for the label text
        val textPaint = Paint()
        textPaint.color = Color.White.toArgb()
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = 30f
        // Measuring with labelPaint is accurate for the drawn text only because both paints use
        // textSize 30.
        labelPaint.getTextBounds(label, 0, label.length, bounds)
        val textWidth = abs(bounds.width())
        val textHeight = abs(bounds.height())
        // The black tag is the text size plus 8px of padding, anchored at the box's top-left
        // corner.
        img.nativeCanvas.drawRect(
            shiftedBox.left, shiftedBox.top, shiftedBox.left + textWidth + 8f, shiftedBox.top + textHeight + 8f, labelPaint
        )
        // The baseline is set one text height below the box top so the glyphs sit inside the tag.
        img.nativeCanvas.drawText(label, shiftedBox.left, shiftedBox.top + abs(bounds.height()), textPaint)
    }
}
