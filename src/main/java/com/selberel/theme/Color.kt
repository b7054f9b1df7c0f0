/*
 * Color constants form the raw palette, and SmileColors maps them to named roles. lightGray2 there
 * backs both the light-gray color and the unfocused-text color.
 */
package com.selberel.theme

import androidx.compose.ui.graphics.Color

val purple = Color(0xFF5700FF)
val red = Color(0xFFE91916)
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
val lightGray = Color(0xFFF5F5F5)
val lightestGray = Color(0xFFFAFAFA)
val magnolia = Color(0xFFF5F0FF)
val lightGray2 = Color(0xFFB3B3B3)
val gray = Color(0xFF666666)

private val progressBarEnd = Color(0xFF6816EB)
private val greyBackground = Color(0xFFE0E0E0)
