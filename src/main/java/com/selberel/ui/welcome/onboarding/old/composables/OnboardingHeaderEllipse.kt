/*
 * Draws a curved header shape, a circle in the theme's primary color whose center sits on the top
 * edge of a full-width canvas.
 */
package com.selberel.ui.welcome.onboarding.old.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

@Composable
fun OnBoardingHeaderEllipse() {
    val primaryColor = MaterialTheme.colors.primary
    // The radius equals the canvas width, so a 360 px wide canvas gives a circle 720 px across.
    Canvas(modifier = Modifier.fillMaxWidth(), onDraw = {
        drawCircle(
            color = primaryColor,
            radius = size.width,
            center = Offset(x = center.x, y = 0f)
        )
    })
}
