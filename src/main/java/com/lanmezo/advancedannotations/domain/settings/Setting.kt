/*
 * How a stamp (drop) resource is drawn: its SVG frames (shown in turn every period milliseconds),
 * its size in reference pixels and its hot point (the part of the width and height that the
 * annotation's position points at). pointerSetting stands for the pointer, which has no SVG.
 */
package com.lanmezo.advancedannotations.domain.settings

data class Setting(
    val svgs: List<SVG>,
    val hotPointX: Float,
    val hotPointY: Float,
    val width: Int,
    val height: Int,
    val period: Long?
) {
    data class SVG(val content: String)
}

val pointerSetting = Setting(emptyList(), 0.5f, 0.5f, 0, 0, null)
