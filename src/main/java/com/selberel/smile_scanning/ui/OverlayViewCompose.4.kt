/*
 * Draws a horizontal progress bar and a pair of white arrow glyphs that animate to guide the user
 * during scanning. CustomLinearProgressIndicator fills a rounded bar in proportion to progress.
 * AnimatedArrows reads the ScanningFeedback category: for TooFar, the gap between the arrows
 * tracks the measured distance, and for every other category the arrows loop endlessly, sliding
 * together when inward or apart otherwise.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.ui.theme.SmileColors
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle

@Composable
internal fun CustomLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = SmileColors.primary,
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
                    style = SmileMakerStyle.heading2,
                    color = Color.White
                )
                Spacer(Modifier.width(width.value))
                Text(
                    modifier = Modifier.padding(2.dp),
                    text = "<",
                    style = SmileMakerStyle.heading2,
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
                    style = SmileMakerStyle.heading2,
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
                    style = SmileMakerStyle.heading2,
                    color = Color.White
                )
            }
        }
    }
}
