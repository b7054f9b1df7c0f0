/*
 * Maps the raw palette to roles such as primary, error, text and background, so screens choose a
 * color by its purpose. Several roles share one base color.
 */
package com.selberel.theme

import androidx.compose.ui.graphics.Color

object SmileColors {
    
    val disabled: Color = Color(0xFFE0E0E0)

    val lightGray: Color = com.selberel.theme.lightGray2

    val errorBorder: Color = red
    /**
     * The same red as the error border at 4% alpha, so an error field gets a faint tint rather
     * than a solid fill.
     */
    val errorBackgroundAlpha: Color = red.copy(alpha = 0.04f)
    val errorLabel: Color = red

    val primary: Color = com.selberel.theme.purple
    val textPrimary: Color = com.selberel.theme.black
    val textSecondary: Color = com.selberel.theme.gray
    val textWhite: Color = com.selberel.theme.white
    val textUnfocused: Color = com.selberel.theme.lightGray2

    /**
     * Black at 40% alpha, so anything drawn beneath it is darkened but stays visible.
     */
    val backgroundBlackAlpha = com.selberel.theme.black.copy(alpha = 0.4f)
    val background: Color = com.selberel.theme.white

    /**
     * The cursor is half-transparent black, so it is lighter than textPrimary.
     */
    val textCursor: Color = com.selberel.theme.black.copy(alpha = 0.5f)
}
