/*
 * Top-level ARGB palette constants, each with a leading FF alpha byte so it is fully opaque;
 * SmileColors builds its named roles from several of these.
 */
package com.selberel.smile_scanning.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val Purple = Color(0xFF5700FF)
val Red = Color(0xFFE91916)
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)
val LightGray = Color(0xFFF5F5F5)
val LightestGray = Color(0xFFFAFAFA)
val Magnolia = Color(0xFFF5F0FF)

val LightGray2 = Color(0xFFB3B3B3)
val Gray = Color(0xFF666666)
