/*
 * Draws a rotation progress ring that fills as the reported angle moves away from zero, in
 * whichever direction it first crosses zero. RotationProgress keeps the first angle, the chosen
 * direction and the fill target in remembered state, and updates them on each recomposition. It
 * stacks a dim full ring, an AnimatedSemiCircle and an animated coloured arc, drawing both rings
 * with CustomCircularProgress.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selberel.smile_scanning.ui.theme.SmileColors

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

    val ringColorBase = SmileColors.blurple
    val ringColorMid = SmileColors.darkGreen
    val ringColorTop = SmileColors.green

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
