/*
 * Color constants form the raw palette, and SmileColors maps them to named roles. LightGray2 there
 * backs both the light-gray color and the unfocused-text color.
 */
package com.selberel.theme

import androidx.compose.ui.graphics.Color

val Purple = Color(0xFF5700FF)
val Red = Color(0xFFE91916)
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)
val LightGray = Color(0xFFF5F5F5)
val LightestGray = Color(0xFFFAFAFA)
val Magnolia = Color(0xFFF5F0FF)
val LightGray2 = Color(0xFFB3B3B3)
val Gray = Color(0xFF666666)

private val progressBarEnd = Color(0xFF6816EB)
private val greyBackground = Color(0xFFE0E0E0)
