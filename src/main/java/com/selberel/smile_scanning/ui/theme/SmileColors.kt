/*
 * Maps UI roles such as text, error and background to colors, most of them taken from the
 * top-level palette in this package.
 */
package com.selberel.smile_scanning.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * # Smile Colors
 *
 * Color objects for Smile
 *
 */
object SmileColors {
    val PrimaryColor = Color(0xFF5700FF)
    val Disabled = Color(0xFFE0E0E0)
    /**
     * Inside this object this name hides the top-level LightGray, and its value matches LightGray2
     * instead.
     */
    val LightGray = Color(0xFFB3B3B3)

    val ErrorBorder = Red
    /**
     * Keeps Red's color channels and sets alpha to 0.04, giving a faint tint for error fills.
     */
    val ErrorBackgroundAlpha = Red.copy(alpha = 0.04f)

    val ErrorLabel = Red

    val Primary = Purple
    val TextPrimary = Black
    val TextSecondary = Gray
    val TextWhite = White
    val TextUnfocused = LightGray2
    val BackgroundBlackAlpha = Black.copy(alpha = 0.4f)
    val Background = White

    val TextCursor = Black.copy(alpha = 0.5f)

    val DarkGreen = Color(0xFF006400)
    val Blurple = Color(0xFF4600CC)
    val Green = Color(0xFF00FF00)
    val White50Alpha = Color(0x80FFFFFF)
    val White75Alpha = Color(0xBFFFFFFF)
    val Orange = Color(0xFFFF8A00)
}
