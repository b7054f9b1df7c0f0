/*
 * Defines the app's typography as TextStyle constants built on one font family, with sizes and
 * line heights taken from SdcSpacing's sp values. Headings use Black weight and shrink from
 * heading1 to heading5, followed by body, label, caption and tab styles. Several styles are
 * derived from another style with copy, so they inherit every field they don't override. Editing a
 * base style therefore also changes the styles derived from it.
 */
package com.selberel.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.selberel.R
import com.selberel.theme.foundation.SdcSpacing

object SmileTextStyle {
    /**
     * Each Font entry pairs a resource with a weight, and Compose picks the entry that matches a
     * style's fontWeight and fontStyle. Only Medium is listed with an italic face.
     */
    private val fonts = FontFamily(
        Font(R.font.sofia_pro_black, FontWeight.Black),
        Font(R.font.sofia_pro_bold, FontWeight.Bold),
        Font(R.font.sofia_pro_light, FontWeight.Light),
        Font(R.font.sofia_pro_medium, FontWeight.Medium),
        Font(R.font.sofia_pro_medium_it, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.sofia_pro_regular, FontWeight.Normal),
        Font(R.font.sofia_pro_semi_bold, FontWeight.SemiBold),
    )

    /**
     * Each heading pairs its size with a slightly larger line height, here spacing_40_sp text on
     * spacing_46_sp lines.
     */
    val heading1 = TextStyle(
        fontSize = SdcSpacing.spacing_40_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_46_sp,
    )
    val heading2 = TextStyle(
        fontSize = SdcSpacing.spacing_36_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_41_sp,
    )
    val heading3 = TextStyle(
        fontSize = SdcSpacing.spacing_24_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_30_sp,
    )
    val heading4 = TextStyle(
        fontSize = SdcSpacing.spacing_20_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_23_sp,
    )
    val heading5 = TextStyle(
        fontSize = SdcSpacing.spacing_18_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_21_sp,
    )
    /**
     * Keeps heading5's size, line height and family, but uses Normal weight instead of Black.
     */
    val heading6 = heading5.copy(fontWeight = FontWeight.Normal)

    val bodyLarge = TextStyle(
        fontSize = SdcSpacing.spacing_24_sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_36_sp,
    )
    val body = TextStyle(
        fontSize = SdcSpacing.spacing_18_sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_27_sp,
    )
    val bodySmall = TextStyle(
        fontSize = SdcSpacing.spacing_16_sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_24_sp,
    )

    val labelLarge = TextStyle(
        fontSize = SdcSpacing.spacing_18_sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_21_sp,
    )
    /**
     * Inherits labelLarge's SemiBold weight and its spacing_21_sp line height; only the font size
     * drops to spacing_16_sp.
     */
    val label = labelLarge.copy(fontSize = SdcSpacing.spacing_16_sp)
    /**
     * Overrides the line height as well as the size, so it does not keep labelLarge's
     * spacing_21_sp.
     */
    val labelSmall = labelLarge.copy(fontSize = SdcSpacing.spacing_14_sp, lineHeight = SdcSpacing.spacing_19_sp)
    val caption = TextStyle(
        fontSize = SdcSpacing.spacing_14_sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_20_sp,
    )
    /**
     * Uses the same metrics as caption but with Black weight.
     */
    val captionBlack = TextStyle(
        fontSize = SdcSpacing.spacing_14_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_20_sp,
    )
    /**
     * The line height equals the font size, so lines of text get no extra leading.
     */
    val tabLabel = TextStyle(
        fontSize = SdcSpacing.spacing_12_sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_12_sp,
    )
    /**
     * Overrides size, weight and line height, so in practice only the font family comes from
     * labelLarge.
     */
    val hint = labelLarge.copy(
        fontSize = SdcSpacing.spacing_12_sp,
        fontWeight = FontWeight.Normal,
        lineHeight = SdcSpacing.spacing_20_sp,
    )

    /**
     * Differs from tabLabel only in its SemiBold weight and its taller spacing_20_sp line height.
     */
    val navTabLabel = TextStyle(
        fontSize = SdcSpacing.spacing_12_sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fonts,
        lineHeight = SdcSpacing.spacing_20_sp,
    )

    /**
     * Overrides every metric taken from tabLabel, so its values match caption's: spacing_14_sp
     * text, Normal weight and spacing_20_sp lines.
     */
    val bodyRichText = tabLabel.copy(
        fontSize = SdcSpacing.spacing_14_sp,
        fontWeight = FontWeight.Normal,
        lineHeight = SdcSpacing.spacing_20_sp,
    )

    /**
     * Unlike the other styles built from scratch, it sets a color and letter spacing and leaves
     * lineHeight at its default.
     */
    val eyebrow = TextStyle(
        color = SmileColors.textPrimary,
        fontSize = SdcSpacing.spacing_12_sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fonts,
        letterSpacing = SdcSpacing.spacing_0_17_sp,
    )

    /**
     * Takes body's size and line height with white text and keeps bodyRichText's Normal weight.
     * Because it derives from bodyRichText, which derives from tabLabel, editing either of them
     * can change this style.
     */
    val whiteBodyRichText = bodyRichText.copy(
        color = SmileColors.textWhite,
        fontSize = SdcSpacing.spacing_18_sp,
        lineHeight = SdcSpacing.spacing_27_sp,
    )
}
