/*
 * The scanner's MaterialTheme: its palette, type and shapes, so Material components inside the
 * scanner screens pick up its styling.
 */
package com.selberel.smile_scanning.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val ScannerColorPalette = lightColors(
    primary = SmileColors.PrimaryColor,
    primaryVariant = SmileColors.Blurple,
    background = SmileColors.Background,
    error = SmileColors.ErrorLabel,
    onPrimary = SmileColors.TextWhite,
    onError = SmileColors.TextWhite
)

@Composable
fun SmileScanningTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = ScannerColorPalette,
        typography = Typography(defaultFontFamily = SmileMakerStyle.fonts),
        shapes = Shapes,
        content = content
    )
}
