/*
 * Describes buttons as immutable ButtonTheme values: start from filled, outline or link and chain
 * extension properties such as medium, dark or disabled, each returning a copy. From its size
 * style, type and color, a ButtonTheme derives what a Material button needs: padding, text style,
 * shape, border, background colors and elevation. A disabled theme swaps its color for light gray
 * before any of these are derived, so text, border and background all follow. The extensions are
 * members of SdcButtonTheme, so callers need it in scope, for example with(SdcButtonTheme) {
 * filled.small.dark }.
 */
package com.selberel.theme.foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object SdcButtonTheme {

    /**
     * The base presets all start Large and primary; chain modifiers to change them.
     */
    val filled = ButtonTheme(ButtonStyle.Large, ButtonType.Filled, Sdc.colors.primary)

    val outline = ButtonTheme(ButtonStyle.Large, ButtonType.Outline, Sdc.colors.primary)

    val link = ButtonTheme(ButtonStyle.Large, ButtonType.Link, Sdc.colors.primary)

    /**
     * Size modifiers keep type, color and enabled, changing only padding and text size; for
     * example, outline.small gets 16 by 8 spacing padding and extraSmall semibold text.
     */
    @get:JvmName("largeTheme") val ButtonTheme.large get() = copy(style = ButtonStyle.Large)
    @get:JvmName("mediumTheme") val ButtonTheme.medium get() = copy(style = ButtonStyle.Medium)
    @get:JvmName("smallTheme") val ButtonTheme.small get() = copy(style = ButtonStyle.Small)

    /**
     * Color modifiers; on a Filled button a white fill gets primary text, and any other fill gets
     * white text.
     */
    @get:JvmName("primaryTheme") val ButtonTheme.primary: ButtonTheme get() = copy(color = Sdc.colors.primary)
    @get:JvmName("darkTheme") val ButtonTheme.dark: ButtonTheme get() = copy(color = Sdc.colors.primaryDark)
    @get:JvmName("whiteTheme") val ButtonTheme.white: ButtonTheme get() = copy(color = Sdc.colors.white)

    /**
     * Order does not matter: copy re-runs the constructor, so _color is recomputed from the flag,
     * and filled.disabled.dark still draws gray.
     */
    @get:JvmName("disabledTheme") val ButtonTheme.disabled get() = copy(enabled = false)

    // The same modifiers in call form, as SdcButtonTheme.getMedium(SdcButtonTheme.outline)
    fun getLarge(theme: ButtonTheme) = theme.large
    fun getMedium(theme: ButtonTheme) = theme.medium
    fun getSmall(theme: ButtonTheme) = theme.small
    fun getPrimary(theme: ButtonTheme) = theme.primary
    fun getDark(theme: ButtonTheme) = theme.dark
    fun getWhite(theme: ButtonTheme) = theme.white
    fun getDisabled(theme: ButtonTheme) = theme.disabled

    data class ButtonTheme(
        private val style: ButtonStyle,
        private val type: ButtonType,
        private val color: Color,
        val enabled: Boolean = true
    ) {
        // Disabled buttons are drawn in light gray regardless of the chosen color
        private val _color = if (!enabled) Sdc.colors.grayLight else color

        // Filled text contrasts with the fill: only a white fill yields primary text, and every
        // other fill, including disabled gray, yields white. Outline and Link draw their text in
        // the resolved color itself.
        private val textColor = when (type) {
            ButtonType.Filled -> when (_color) {
                Sdc.colors.white -> Sdc.colors.primary
                Sdc.colors.primary -> Sdc.colors.white
                Sdc.colors.purpleDark -> Sdc.colors.white
                Sdc.colors.grayLight -> Sdc.colors.white
                else -> Sdc.colors.white
            }
            else -> _color
        }

        val contentPadding: PaddingValues = style.paddingValues
        // Keeps the style's font settings and overrides only the color.
        val textStyle = style.textStyle.copy(
            color = textColor
        )

        // Every size and type uses the same pill shape.
        val shape = SdcBorderRadius.round

        // Only Outline gets a border, spacing_2 wide in the resolved color; null means no border
        // is drawn.
        val border = when (type) {
            ButtonType.Outline -> BorderStroke(Sdc.spacing.spacing_2, _color)
            else -> null
        }

        // This is a Composable getter because ButtonDefaults reads the current Material theme.
        // Only Filled uses _color for its background; Outline sits on transparent, and Link keeps
        // the Material text-button defaults.
        val backgroundColor: ButtonColors
            @Composable get() = when (type) {
                ButtonType.Filled -> ButtonDefaults.buttonColors(
                    backgroundColor = _color
                )
                ButtonType.Outline -> ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Sdc.colors.transparent
                )
                ButtonType.Link -> ButtonDefaults.textButtonColors()
            }

        // Only Filled buttons get the default Material elevation; the others return null and stay
        // flat.
        val elevation: ButtonElevation?
            @Composable get() = when (type) {
                ButtonType.Filled -> ButtonDefaults.elevation()
                else -> null
            }
    }

    /**
     * Size presets pair padding with a text style, and each step down shrinks both.
     */
    enum class ButtonStyle(
        val paddingValues: PaddingValues,
        val textStyle: TextStyle
    ) {
        Large(
            paddingValues = PaddingValues(
                horizontal = Sdc.spacing.spacing_32,
                vertical = Sdc.spacing.spacing_16
            ),
            textStyle = with(SdcTextStyle) { default.semiBold }
        ),
        Medium(
            paddingValues = PaddingValues(
                horizontal = Sdc.spacing.spacing_24,
                vertical = Sdc.spacing.spacing_12
            ),
            textStyle = with(SdcTextStyle) { small.semiBold }
        ),
        Small(
            paddingValues = PaddingValues(
                horizontal = Sdc.spacing.spacing_16,
                vertical = Sdc.spacing.spacing_8
            ),
            textStyle = with(SdcTextStyle) { extraSmall.semiBold }
        )
    }

    /**
     * Selects which text color, border, background colors and elevation a ButtonTheme produces.
     */
    enum class ButtonType {
        Filled,
        Outline,
        Link
    }
}
