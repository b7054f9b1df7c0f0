/*
 * Draws a header backdrop in the theme's primary colour across a canvas the size of the screen.
 * The top half is a filled rectangle, and a circle centred on the middle line extends the colour
 * below it to give a rounded lower edge.
 */
package com.selberel.ui.welcome.onboarding.aus.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun OnBoardingHeaderEllipse() {

    val primaryColor = MaterialTheme.colors.primary

    val configuration = LocalConfiguration.current
    // Takes its size from the screen's dp dimensions rather than from the parent, so the drawing
    // covers the full screen whatever container holds it.
    val size = Modifier
        .size(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)

    Canvas(size) {
        val width = this.size.width
        val height = this.size.height

        drawRect(
            color = primaryColor,
            topLeft = Offset.Zero,
            size = Size(width, height / 2)
        )

        // Radius is 0.375 of the height; with an 800 px canvas the circle is centred at y 400 with
        // radius 300, so its colour reaches down to y 700.
        drawCircle(
            color = primaryColor,
            radius = height * 0.75f / 2,
            center = Offset(center.x, height / 2),
        )

    }
}
