/*
 * Draws two overlay pieces for a scanning screen. The first is a block of white, shadowed text
 * that names the current pose step and shows a progress count out of a total. The second is an
 * animated arrow that tells the user to move their chin up or down. Both composables keep no state
 * of their own and render from the values passed in. The arrow loops by itself through an infinite
 * transition and takes its direction from upDirection, not from the feedback category.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle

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
                style = SmileMakerStyle.heading6.copy(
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
                style = SmileMakerStyle.heading5.copy(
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
            animationSpec = tween(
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
