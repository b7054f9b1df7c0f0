/*
 * Maps the raw palette to roles such as primary, error, text and background, so screens choose a
 * color by its purpose. Several roles share one base color.
 */
package com.selberel.theme

import androidx.compose.ui.graphics.Color

object SmileColors {
    
    val Disabled: Color = Color(0xFFE0E0E0)

    val LightGray: Color = com.selberel.theme.LightGray2

    val ErrorBorder: Color = Red
    /**
     * The same red as the error border at 4% alpha, so an error field gets a faint tint rather
     * than a solid fill.
     */
    val ErrorBackgroundAlpha: Color = Red.copy(alpha = 0.04f)
    val ErrorLabel: Color = Red

    val Primary: Color = com.selberel.theme.Purple
    val TextPrimary: Color = com.selberel.theme.Black
    val TextSecondary: Color = com.selberel.theme.Gray
    val TextWhite: Color = com.selberel.theme.White
    val TextUnfocused: Color = com.selberel.theme.LightGray2

    /**
     * Black at 40% alpha, so anything drawn beneath it is darkened but stays visible.
     */
    val BackgroundBlackAlpha = com.selberel.theme.Black.copy(alpha = 0.4f)
    val Background: Color = com.selberel.theme.White

    /**
     * The cursor is half-transparent black, so it is lighter than TextPrimary.
     */
    val TextCursor: Color = com.selberel.theme.Black.copy(alpha = 0.5f)
}
