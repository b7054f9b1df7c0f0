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
