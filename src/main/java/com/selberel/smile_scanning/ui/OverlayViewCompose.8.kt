/*
 * Draws a circular recording-progress indicator: a thick arc that sweeps clockwise from the top,
 * around a filled circle with a status label. The progress value drives an eased float animation
 * that sets the arc's sweep. A separate color animation starts once, when the view enters
 * composition. The inner circle and label switch only when progress equals exactly 1f.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle
import com.selberel.smile_scanning.ui.theme.purple700
import com.selberel.smile_scanning.ui.theme.white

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
    val color = remember { Animatable(white) }
    // The Unit key runs this once per entry into composition. Changes to progress never restart
    // the fade.
    LaunchedEffect(key1 = Unit) {
        color.animateTo(targetValue = purple700, animationSpec = tween(500))
    }
    // The arc follows this eased value and lags behind progress. The circle and label read
    // progress directly and switch at once.
    val animationProgress by
                    animateFloatAsState(
                            targetValue = progress,
                            animationSpec = ProgressIndicatorDefaults.progressAnimationSpec
                    )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The stroke is centered on the canvas edge, so half of its thickness extends past the
        // viewWidth square.
        Canvas(
                modifier = Modifier.size(viewWidth),
                onDraw = {
                    drawArc(
                            color = purple700,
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
                                        color = if (progress != 1f) white else color.value,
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
                    color = if (progress != 1f) purple700 else white,
                    style = SmileMakerStyle.labelLarge
            )
        }
    }
}
