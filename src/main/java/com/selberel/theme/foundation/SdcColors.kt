/*
 * Holds the fixed ARGB color palette and the semantic names built on it.
 */
package com.selberel.theme.foundation

import androidx.compose.ui.graphics.Color

object SdcColors {
    val transparent = Color(0x00000000)

    val backgroundColor = Color(0xFF2B2B2B)

    val purple = Color(0xFF5700FF)
    val purpleDark = Color(0xFF3F17C4)

    val white = Color(0xFFFFFFFF)
    val grayLightest = Color(0xFFF5F5F5)
    val grayLighter = Color(0xFFE0E0E0)
    val grayLight = Color(0xFFB3B3B3)
    val gray = Color(0xFF666666)

    val black = Color(0xFF000000)

    val green = Color(0xFF008542)
    val red = Color(0xFFE91916)
    val yellow = Color(0xFFFFDD57)

    val successLight = Color(0xFFF5FAF7)
    val success = Color(0xFF008542)
    val successDark = Color(0xFF0A5C32)

    val warningLight = Color(0xFFFFFBEB)
    val warning = Color(0xFFFFDD57)
    val warningDark = Color(0xFF8A6E00)

    /**
     * Each extension sets alpha to a fixed value rather than scaling it, so grayLight.alpha12 is
     * 12% opacity whatever the source alpha.
     */
    val Color.alpha30 get() = this.copy(alpha = 0.3f)
    val Color.alpha60 get() = this.copy(alpha = 0.6f)
    val Color.alpha12 get() = this.copy(alpha = 0.12f)

    val Color.alpha4 get() = this.copy(alpha = 0.04f)

    // 70% opacity tints, named as their callers spell them
    val purple_0d7 = purple.copy(alpha = 0.7f)
    val gray_0d7 = gray.copy(alpha = 0.7f)

    /**
     * The aliases point at palette entries, so changing purple also changes primary and the button
     * colors matched against it.
     */
    val primary = purple
    val primaryDark = purpleDark

    val onPrimary = white
    /**
     * Resolves to white through onPrimary, which is separate from the dark backgroundColor above.
     */
    val background = onPrimary
}
