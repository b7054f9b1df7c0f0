/*
 * Builds a fixed set of Compose TextStyle values on one font family and exposes them through
 * read-only getters. Helper functions derive variants from any style. Header and eyebrow styles
 * set Black weight directly. Body styles begin as bases with only size and line height, then go
 * through getRegular. Every helper returns a copy with one field replaced and leaves its argument
 * untouched, so calls can be nested, such as getCenter(getWhite(default)). Sizes are read from
 * Sdc.spacing when the object initialises. Colours are read from Sdc.colors each time a colour
 * helper is called.
 */
package com.selberel.theme.foundation

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.selberel.R

object SdcTextStyle {
    /**
     * Compose matches a style's fontWeight and fontStyle against these entries. An italic face is
     * listed only for Medium.
     */
    private val fonts = FontFamily(
        Font(R.font.sofia_pro_black, FontWeight.Black),
        Font(R.font.sofia_pro_bold, FontWeight.Bold),
        Font(R.font.sofia_pro_light, FontWeight.Light),
        Font(R.font.sofia_pro_medium, FontWeight.Medium),
        Font(R.font.sofia_pro_medium_it, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.sofia_pro_regular, FontWeight.Normal),
        Font(R.font.sofia_pro_semi_bold, FontWeight.SemiBold)
    )

    // region Headers

    private val Title1 = TextStyle(
        fontSize = Sdc.spacing.spacing_36_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_44_sp,
    )

    private val Title2 = TextStyle(
        fontSize = Sdc.spacing.spacing_32_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_40_sp,
    )

    private val Title3 = TextStyle(
        fontSize = Sdc.spacing.spacing_28_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_32_sp,
    )

    private val Title4 = TextStyle(
        fontSize = Sdc.spacing.spacing_24_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_28_sp,
    )

    private val Title5 = TextStyle(
        fontSize = Sdc.spacing.spacing_20_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_24_sp,
    )

    /**
     * This has the same 20sp size and 24sp line height as Title5, but it is a separate instance,
     * so editing one leaves the other unchanged.
     */
    private val Title6 = TextStyle(
        fontSize = Sdc.spacing.spacing_20_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_24_sp,
    )

    /**
     * Each read returns the same shared instance. TextStyle is immutable, so callers get variants
     * only through copy or the helpers below.
     */
    val title1 get() = Title1
    val title2 get() = Title2
    val title3 get() = Title3
    val title4 get() = Title4
    val title5 get() = Title5
    val title6 get() = Title6

    // region Body

    private val DefaultBase = TextStyle(
        fontSize = Sdc.spacing.spacing_16_sp,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_24_sp,
    )

    private val SmallBase = TextStyle(
        fontSize = Sdc.spacing.spacing_14_sp,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_20_sp,
    )

    /**
     * This shares SmallBase's 20sp line height despite its smaller 12sp font.
     */
    private val ExtraSmallBase = TextStyle(
        fontSize = Sdc.spacing.spacing_12_sp,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_20_sp,
    )

    private val BigBase = TextStyle(
        fontSize = Sdc.spacing.spacing_18_sp,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_24_sp,
    )

    /**
     * The bases set no fontWeight, so getRegular fills in Normal. These lines must stay below the
     * bases, because the object initialises top to bottom and would otherwise read them before
     * they are assigned.
     */
    private val Default = getRegular(DefaultBase)
    private val Small = getRegular(SmallBase)
    private val ExtraSmall = getRegular(ExtraSmallBase)
    private val Big = getRegular(BigBase)

    val default get() = Default
    val small get() = Small
    val extraSmall get() = ExtraSmall
    val big get() = Big

    // endregion

    // region Eyebrow

    private val Eyebrow = TextStyle(
        fontSize = Sdc.spacing.spacing_12_sp,
        fontWeight = FontWeight.Black,
        fontFamily = fonts,
        lineHeight = Sdc.spacing.spacing_12_sp,
    )

    /**
     * Line height equals the 12sp font size, so the lines carry no extra leading.
     */
    val eyebrow get() = Eyebrow

    // endregion

    // region Modifiers

    fun getRegular(textStyle: TextStyle) = with(textStyle) {
        // copy keeps every other field. For example, getRegular(title1) keeps 36sp and 44sp but
        // drops Black for Normal.
        copy(fontWeight = FontWeight.Normal)
    }

    fun getSemiBold(textStyle: TextStyle) = with(textStyle) {
        copy(fontWeight = FontWeight.SemiBold)
    }

    fun getBlack(textStyle: TextStyle) = with(textStyle) {
        copy(fontWeight = FontWeight.Black)
    }

    fun getCenter(textStyle: TextStyle) = with(textStyle) {
        copy(textAlign = TextAlign.Center)
    }

    // region Colors

    fun getWhite(textStyle: TextStyle) = with(textStyle) {
        copy(color = Sdc.colors.white)
    }

    fun getGray(textStyle: TextStyle) = with(textStyle) {
        copy(color = Sdc.colors.gray)
    }

    fun getPrimary(textStyle: TextStyle) = with(textStyle) {
        copy(color = Sdc.colors.primary)
    }

    // endregion

    // The modifiers in property form, as with(SdcTextStyle) { small.semiBold }
    @get:JvmName("regularStyle") val TextStyle.regular get() = getRegular(this)
    @get:JvmName("semiBoldStyle") val TextStyle.semiBold get() = getSemiBold(this)
    @get:JvmName("blackStyle") val TextStyle.black get() = getBlack(this)
    @get:JvmName("centerStyle") val TextStyle.center get() = getCenter(this)
    @get:JvmName("whiteStyle") val TextStyle.white get() = getWhite(this)
    @get:JvmName("grayStyle") val TextStyle.gray get() = getGray(this)
}
