/*
 * Two composables draw a fixed-size, pill-shaped track and fill it by passing an animated copy of
 * the caller's value to CustomLinearProgressIndicator; they differ only in the parameter's name.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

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
