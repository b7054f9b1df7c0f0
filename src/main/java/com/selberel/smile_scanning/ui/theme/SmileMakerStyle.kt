/*
 * Defines one font family from bundled Sofia Pro resources and a set of text styles built on it.
 * Each style sets only family, size, line height and weight, plus letter spacing or color in a
 * few, so anything left unset, usually color, comes from where the style is applied or merged.
 * Styles differ mostly in size and weight. Several share identical metrics, such as Caption and
 * BodyRichText, or Heading5 and LabelLarge, which differ only in weight.
 */
package com.selberel.smile_scanning.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selberel.smile_scanning.R

object SmileMakerStyle {
    /**
     * Declared first because object properties initialize in source order and every style below
     * reads fonts. Each Font entry is picked by the weight and style a TextStyle requests, and
     * only the Medium weight has a separate italic face.
     */
    val fonts = FontFamily(
        Font(R.font.sofia_pro_black, weight = FontWeight.Black),
        Font(R.font.sofia_pro_bold, weight = FontWeight.Bold),
        Font(R.font.sofia_pro_light, weight = FontWeight.Light),
        Font(R.font.sofia_pro_medium, weight = FontWeight.Medium),
        Font(
            R.font.sofia_pro_medium_it,
            weight = FontWeight.Medium,
            style = FontStyle.Italic
        ),
        Font(R.font.sofia_pro_regular, weight = FontWeight.Normal),
        Font(R.font.sofia_pro_semi_bold, weight = FontWeight.SemiBold)
    )
    /**
     * Heading line heights run about 1.15 to 1.25 times the font size, for example 40 sp text on a
     * 46 sp line here.
     */
    val Heading1 = TextStyle(
        fontFamily = fonts,
        fontSize = 40.sp,
        lineHeight = 46.sp,
        fontWeight = FontWeight.Black
    )
    val Heading2 = TextStyle(
        fontFamily = fonts,
        fontSize = 36.sp,
        lineHeight = 41.sp,
        fontWeight = FontWeight.Black
    )
    val Heading3 = TextStyle(
        fontFamily = fonts,
        fontSize = 24.sp,
        lineHeight = 30.sp,
        fontWeight = FontWeight.Black
    )
    val Heading4 = TextStyle(
        fontFamily = fonts,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Black
    )
    val Heading5 = TextStyle(
        fontFamily = fonts,
        fontSize = 18.sp,
        lineHeight = 21.sp,
        fontWeight = FontWeight.Black
    )
    /**
     * Same size and line height as Heading5 but Normal weight instead of Black.
     */
    val Heading6 = TextStyle(
        fontFamily = fonts,
        fontSize = 18.sp,
        lineHeight = 21.sp,
        fontWeight = FontWeight.Normal
    )
    val SubTitle = TextStyle(
        fontFamily = fonts,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Normal
    )
    val Title = TextStyle(
        fontFamily = fonts,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.SemiBold
    )
    val BodyLarge = TextStyle(
        fontFamily = fonts,
        fontSize = 24.sp,
        lineHeight = 36.sp,
        fontWeight = FontWeight.Normal
    )
    /**
     * Body text gets 1.5 times line spacing, 18 sp on 27 sp, and BodyLarge and BodySmall keep the
     * same ratio with 24 on 36 and 16 on 24.
     */
    val Body = TextStyle(
        fontFamily = fonts,
        fontSize = 18.sp,
        lineHeight = 27.sp,
        fontWeight = FontWeight.Normal
    )
    val BodySmall = TextStyle(
        fontFamily = fonts,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Normal
    )
    val PrimaryButton = TextStyle(
        fontFamily = fonts,
        fontSize = 18.sp,
        lineHeight = 21.sp,
        fontWeight = FontWeight.SemiBold
    )
    val LabelLarge = TextStyle(
        fontFamily = fonts,
        fontSize = 18.sp,
        lineHeight = 21.sp,
        fontWeight = FontWeight.SemiBold
    )
    val Label = TextStyle(
        fontFamily = fonts,
        fontSize = 16.sp,
        lineHeight = 21.sp,
        fontWeight = FontWeight.SemiBold
    )
    val LabelSmall = TextStyle(
        fontFamily = fonts,
        fontSize = 14.sp,
        lineHeight = 19.sp,
        fontWeight = FontWeight.SemiBold
    )
    val Caption = TextStyle(
        fontFamily = fonts,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal
    )
    val CaptionBlack = TextStyle(
        fontFamily = fonts,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Black
    )
    /**
     * Line height equals font size, 12 sp on 12 sp, so lines get no extra leading.
     */
    val TabLabel = TextStyle(
        fontFamily = fonts,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.Normal
    )
    val Hint = TextStyle(
        fontFamily = fonts,
        fontSize = 12.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal
    )
    val NavTabLabel = TextStyle(
        fontFamily = fonts,
        fontSize = 12.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.SemiBold
    )
    val BodyRichText = TextStyle(
        fontFamily = fonts,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal
    )
    /**
     * Sets no line height, so it stays unspecified unless merged with a style that has one.
     */
    val Eyebrow = TextStyle(
        fontFamily = fonts,
        fontSize = 12.sp,
        color = SmileColors.TextPrimary,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.17.sp
    )
    /**
     * Same metrics as Body with white text color added.
     */
    val WhiteBodyRichText = TextStyle(
        fontFamily = fonts,
        color = SmileColors.TextWhite,
        fontSize = 18.sp,
        lineHeight = 27.sp,
        fontWeight = FontWeight.Normal
    )
}
