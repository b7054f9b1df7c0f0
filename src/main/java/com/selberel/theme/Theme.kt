/*
 * Wraps composable content in a MaterialTheme that applies this package's color palette, the
 * Typography mapping and shapes, so Material components inside pick up the app's styling.
 */
package com.selberel.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val DarkColorPalette = darkColors(
    primary = purple,
    background = lightestGray,
    error = red,
    onPrimary = white,
    onError = white
)

/**
 * Color slots not set here keep Material's default light values; the slots that are set match the
 * dark palette's.
 */
private val LightColorPalette = lightColors(
    primary = purple,
    background = lightestGray,
    error = red,
    onPrimary = white,
    onError = white
)

@Composable
fun SmileTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = shapes,
        content = content
    )
}
