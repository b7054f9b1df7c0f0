/*
 * Renders a head-turn cue for scanning: when the feedback carries LookStraight angles, it draws a
 * fixed white centre mark and, beside it, a bar whose length shows how far the azimuth still is
 * from its target compared with the starting offset. The progress is animated so the bar eases
 * between updates. The turn direction decides which side the bar sits on and which way its
 * arrowhead points.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import kotlin.math.abs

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
