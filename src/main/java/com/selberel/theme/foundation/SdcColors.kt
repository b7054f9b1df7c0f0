/*
 * Holds the fixed ARGB color palette and the semantic names built on it.
 */
package com.selberel.theme.foundation

import androidx.compose.ui.graphics.Color

object SdcColors {
    val Transparent = Color(0x00000000)

    val BackgroundColor = Color(0xFF2B2B2B)

    val Purple = Color(0xFF5700FF)
    val PurpleDark = Color(0xFF3F17C4)

    val White = Color(0xFFFFFFFF)
    val GrayLightest = Color(0xFFF5F5F5)
    val GrayLighter = Color(0xFFE0E0E0)
    val GrayLight = Color(0xFFB3B3B3)
    val Gray = Color(0xFF666666)

    val Black = Color(0xFF000000)

    val Green = Color(0xFF008542)
    val Red = Color(0xFFE91916)
    val Yellow = Color(0xFFFFDD57)

    val SuccessLight = Color(0xFFF5FAF7)
    val Success = Color(0xFF008542)
    val SuccessDark = Color(0xFF0A5C32)

    val WarningLight = Color(0xFFFFFBEB)
    val Warning = Color(0xFFFFDD57)
    val WarningDark = Color(0xFF8A6E00)

    /**
     * Each extension sets alpha to a fixed value rather than scaling it, so GrayLight.Alpha12 is
     * 12% opacity whatever the source alpha.
     */
    val Color.Alpha30 get() = this.copy(alpha = 0.3f)
    val Color.Alpha60 get() = this.copy(alpha = 0.6f)
    val Color.Alpha12 get() = this.copy(alpha = 0.12f)

    val Color.Alpha4 get() = this.copy(alpha = 0.04f)

    /**
     * The aliases point at palette entries, so changing Purple also changes Primary and the button
     * colors matched against it.
     */
    val Primary = Purple
    val PrimaryDark = PurpleDark

    val OnPrimary = White
    /**
     * Resolves to White through OnPrimary, which is separate from the dark BackgroundColor above.
     */
    val Background = OnPrimary
}
