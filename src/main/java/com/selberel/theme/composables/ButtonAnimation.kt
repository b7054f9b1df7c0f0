/*
 * Draws a button with a pulsing halo behind it. One infinite transition drives three float
 * animations in lockstep: width scale, height scale and alpha. Each waits 3000 ms, runs 600 ms
 * linearly, then restarts. A circle-shaped card fills the box and is scaled and faded by those
 * values. The button is laid over it in the same box, so the halo shows mainly where it grows past
 * the button's edges.
 */
package com.selberel.theme.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcColors

@Composable
fun AnimatedButton(
    text: String,
    onClick: () -> Unit,
    buttonTheme: SdcButtonTheme.ButtonTheme = SdcButtonTheme.filled,
    modifier:Modifier
) {
    // One shared transition starts all three animations together, so the growth and the fade stay
    // in phase.
    val infiniteTransition = rememberInfiniteTransition()

    val circleColor = SdcColors.purple_0d7

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // Each cycle waits 3000 ms, then widens from 1 to 1.1 over 600 ms. Restart then snaps it
        // back to 1.
        val scaleX by infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.1f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 600, delayMillis = 3000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )

        // Height grows further than width, to 1.4. At 300 ms into the run the height scale is 1.2
        // and the width scale is 1.05.
        val scaleY by infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.4f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 600, delayMillis = 3000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )

        // Fades from 0.8 to fully transparent while it grows, so the halo disappears just as it
        // reaches full size.
        val circleAlpha by infiniteTransition.animateFloat(
            initialValue = 0.8f,
            targetValue = 0.0f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 600, delayMillis = 3000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )

        // Pulsing shape drawn behind the button
        Card(
            shape = CircleShape,
            backgroundColor = circleColor,
            elevation = 0.dp,
            modifier = Modifier
                .fillMaxSize()
                .scale(scaleX = scaleX, scaleY = scaleY)
                .alpha(circleAlpha)
        ) {}

        // Declared after the card, so it is drawn on top of it. Both fill the box, so at scale 1
        // the halo matches the button's bounds.
        AppButton(
            text = text,
            theme = buttonTheme,
            modifier = Modifier.fillMaxSize(),
            onClick = onClick
        )
    }
}
