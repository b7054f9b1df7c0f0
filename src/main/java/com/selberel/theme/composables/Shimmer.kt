/*
 * Builds a loading placeholder. LoadingEffect runs an endless one-second animation that slides the
 * end point of a light-gray linear gradient diagonally, and passes the resulting Brush to its
 * content lambda. ShimmerLine paints a rounded bar with that brush, and ShimmerDemo arranges bars
 * into a square beside two lines. ShimmerWrapper composes either the shimmer or the real content,
 * based on a flag.
 */
package com.selberel.theme.composables

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.ui.mock.compose.ComposePreviewNavGraph

@ComposePreviewNavGraph
@Composable
fun ShimmerPreview() {
    LoadingEffect {
        ShimmerDemo(it)
    }
}

@Composable
fun ShimmerDemo(brush: Brush, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = SdcSpacing.spacing_16,
                vertical = SdcSpacing.spacing_16
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size comes first in the chain, so its fixed constraints override ShimmerLine's own
        // height and width fraction, giving a square.
        ShimmerLine(brush, Modifier.size(SdcSpacing.spacing_60))

        Spacer(modifier = Modifier.width(SdcSpacing.spacing_16))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no extra modifier, the bar is 70% of the column's available width.
            ShimmerLine(brush)
            Spacer(modifier = Modifier.height(SdcSpacing.spacing_10))
            // The 0.4 fraction fixes the width first, so the line's inner 0.7 fill cannot widen
            // it.
            ShimmerLine(brush, Modifier.fillMaxWidth(0.4f))
        }
    }
}

@Composable
fun ShimmerLine(brush: Brush, modifier: Modifier = Modifier) {
    // Clip must come before background so the gradient stays inside the rounded corners.
    Spacer(
        modifier = modifier
            .height(height = SdcSpacing.spacing_16)
            .clip(shape = RoundedCornerShape(SdcSpacing.spacing_4))
            .fillMaxWidth(fraction = 0.7f)
            .background(brush = brush)
    )
}

@Composable
fun ShimmerWrapper(showShimmer: Boolean, shimmer: @Composable () -> Unit, content: @Composable () -> Unit) {
    // Only one branch is composed, so flipping the flag discards the other branch's state.
    if (showShimmer) {
        shimmer()
    } else {
        content()
    }
}

@Composable
fun LoadingEffect(
    content: @Composable ((brush: Brush) -> Unit)
) {
    val targetValue = 1000f
    val shimmerColors: List<Color> = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.3f),
        Color.LightGray.copy(alpha = 0.6f)
    )

    val transition = rememberInfiniteTransition()
    // The value is read during composition, so each frame recomposes and rebuilds the brush;
    // infiniteRepeatable restarts from 0 every cycle.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = FastOutLinearInEasing),
        )
    )
    // The start stays at (200,200) while the end moves from (0,0) to (1000,1000), so the dim
    // middle band sweeps across the bar.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(targetValue - 800f, targetValue - 800f),
        end = Offset(x = translateAnimation.value, y = translateAnimation.value)
    )
    content(brush)
}
