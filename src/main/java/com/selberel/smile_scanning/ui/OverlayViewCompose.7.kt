/*
 * Provides the scanning overlay's small Compose pieces: a fixed-size progress banner drawn on a
 * Canvas, a view that centres RecordingIndicator over that banner, and a rounded purple label for
 * a feedback string. RecordingView only passes progress through to the banner, which animates
 * between values itself, so callers can change progress in jumps.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import com.selberel.smile_scanning.ui.theme.SmileColors
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle
import com.selberel.smile_scanning.ui.theme.purple700
import com.selberel.smile_scanning.ui.theme.white

@Composable
fun RecordingBanner(
    modifier: Modifier = Modifier,
    progress: Float
) {
    // Each new progress value starts an animation from the value now shown, so the fill slides
    // instead of jumping; the spec is the one Material progress indicators use.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.progressAnimationSpec
    )
    Canvas(modifier = modifier.height(40.dp).width(100.dp)) {
        // Full-width track, then the fill scaled by the animated progress.
        drawRoundRect(
            color = SmileColors.white50Alpha,
            size = Size(width = size.width, height = size.height),
            cornerRadius = CornerRadius(x = 8.dp.toPx(), y = 8.dp.toPx())
        )
        // Fill width is the animated fraction times the canvas width: on the 100 dp canvas,
        // progress 0.5 draws a 50 dp fill and 1 fills the track.
        drawRoundRect(
            color = purple700,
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
                color = purple700,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The padding is inside the Box, so the purple background extends 12 dp beyond the text on
        // each side and 8 dp above and below.
        Text(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
            text = feedback,
            color = white,
            style = SmileMakerStyle.label
        )
    }
}
