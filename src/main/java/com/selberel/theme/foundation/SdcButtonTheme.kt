/*
 * Describes buttons as immutable ButtonTheme values: start from Filled, Outline or Link and chain
 * extension properties such as Medium, Dark or Disabled, each returning a copy. From its size
 * style, type and color, a ButtonTheme derives what a Material button needs: padding, text style,
 * shape, border, background colors and elevation. A disabled theme swaps its color for light gray
 * before any of these are derived, so text, border and background all follow. The extensions are
 * members of SdcButtonTheme, so callers need it in scope, for example with(SdcButtonTheme) {
 * Filled.Small.Dark }.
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
     * The base presets all start Large and Primary; chain modifiers to change them.
     */
    val Filled = ButtonTheme(ButtonStyle.Large, ButtonType.Filled, Sdc.colors.Primary)

    val Outline = ButtonTheme(ButtonStyle.Large, ButtonType.Outline, Sdc.colors.Primary)

    val Link = ButtonTheme(ButtonStyle.Large, ButtonType.Link, Sdc.colors.Primary)

    /**
     * Size modifiers keep type, color and enabled, changing only padding and text size; for
     * example, Outline.Small gets 16 by 8 spacing padding and ExtraSmall semibold text.
     */
    val ButtonTheme.Large get() = copy(style = ButtonStyle.Large)
    val ButtonTheme.Medium get() = copy(style = ButtonStyle.Medium)
    val ButtonTheme.Small get() = copy(style = ButtonStyle.Small)

    /**
     * Color modifiers; on a Filled button a White fill gets Primary text, and any other fill gets
     * White text.
     */
    val ButtonTheme.Primary: ButtonTheme get() = copy(color = Sdc.colors.Primary)
    val ButtonTheme.Dark: ButtonTheme get() = copy(color = Sdc.colors.PrimaryDark)
    val ButtonTheme.White: ButtonTheme get() = copy(color = Sdc.colors.White)

    /**
     * Order does not matter: copy re-runs the constructor, so _color is recomputed from the flag,
     * and Filled.Disabled.Dark still draws gray.
     */
    val ButtonTheme.Disabled get() = copy(enabled = false)

    data class ButtonTheme(
        private val style: ButtonStyle,
        private val type: ButtonType,
        private val color: Color,
        val enabled: Boolean = true
    ) {
        // Disabled buttons are drawn in light gray regardless of the chosen color
        private val _color = if (!enabled) Sdc.colors.GrayLight else color

        // Filled text contrasts with the fill: only a White fill yields Primary text, and every
        // other fill, including disabled gray, yields White. Outline and Link draw their text in
        // the resolved color itself.
        private val textColor = when (type) {
            ButtonType.Filled -> when (_color) {
                Sdc.colors.White -> Sdc.colors.Primary
                Sdc.colors.Primary -> Sdc.colors.White
                Sdc.colors.PurpleDark -> Sdc.colors.White
                Sdc.colors.GrayLight -> Sdc.colors.White
                else -> Sdc.colors.White
            }
            else -> _color
        }

        val contentPadding: PaddingValues = style.paddingValues
        // Keeps the style's font settings and overrides only the color.
        val textStyle = style.textStyle.copy(
            color = textColor
        )

        // Every size and type uses the same pill shape.
        val shape = SdcBorderRadius.Round

        // Only Outline gets a border, Spacing_2 wide in the resolved color; null means no border
        // is drawn.
        val border = when (type) {
            ButtonType.Outline -> BorderStroke(Sdc.spacing.Spacing_2, _color)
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
                    backgroundColor = Sdc.colors.Transparent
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
                horizontal = Sdc.spacing.Spacing_32,
                vertical = Sdc.spacing.Spacing_16
            ),
            textStyle = with(SdcTextStyle) { SdcTextStyle.Default.SemiBold }
        ),
        Medium(
            paddingValues = PaddingValues(
                horizontal = Sdc.spacing.Spacing_24,
                vertical = Sdc.spacing.Spacing_12
            ),
            textStyle = with(SdcTextStyle) { SdcTextStyle.Small.SemiBold }
        ),
        Small(
            paddingValues = PaddingValues(
                horizontal = Sdc.spacing.Spacing_16,
                vertical = Sdc.spacing.Spacing_8
            ),
            textStyle = with(SdcTextStyle) { SdcTextStyle.ExtraSmall.SemiBold }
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
