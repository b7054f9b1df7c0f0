/*
 * Converts annotation values to and from a view's pixels, and derives a contrasting stroke color.
 * Positions are fractions that scale by the view's width and height separately. Sizes scale by the
 * larger view dimension divided by the 640-unit reference width.
 */
@file:JvmName("AnnotationCommandKt")

package com.lanmezo.advancedannotations.domain.drawer

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

fun AnnotationPosition.xFor(view: View): Float =
        (x * view.width).toFloat()

fun AnnotationPosition.yFor(view: View): Float =
        (y * view.height).toFloat()

/**
 * Distance is in pixels, not normalized units, so the same two positions measure farther apart on
 * a bigger view.
 */
fun AnnotationPosition.distanceWith(position: AnnotationPosition, view: ViewGroup): Double {
    return sqrt(
            (xFor(view) - position.xFor(view)).toDouble().pow(2) +
            (yFor(view) - position.yFor(view)).toDouble().pow(2)
    )
}

/**
 * Weighted brightness is scaled by 10000 and compared with 128 of 255. For example, FFFFFF gives
 * 2550000, which is above the threshold, so the stroke is colorDark.
 */
val AnnotationColor.stroke: AnnotationColor get() {
    val colorIntRed = value.toInt(0x10).shr(0x10) and 0xff
    val colorIntGreen = value.toInt(0x10).shr(0x08) and 0xff
    val colorIntBlue = value.toInt(0x10) and 0xff
    // Relative luminance with weights scaled by 10000
    val brightness = colorIntRed * 2126 + colorIntGreen * 7152 + colorIntBlue * 722
    val colorDark = "101010"
    val colorClear = "F0F0F0"
    val brightnessThreshold = 1280000
    return AnnotationColor(if(brightness < brightnessThreshold) colorClear else colorDark)
}

fun AnnotationColor.toColor(): Int = Color.parseColor("#$value")

/**
 * Gives pixels per reference unit; for example, a 1280x720 view gives 1280 / 640 = 2.
 */
private fun fromViewScale(view: View): Float =
        max(view.width, view.height) / AnnotationScale.WidthReference

fun Float.forView(view: View): Float = this * fromViewScale(view)

fun Int.forView(view: View): Int = (this * fromViewScale(view)).roundToInt()

/**
 * Inverse of Int.forView: on that view, 200 pixels becomes 100.
 */
fun Int.fromView(view: View): Int = (this / fromViewScale(view)).roundToInt()

/**
 * With no scale, this falls back to the bare view factor, the same result as a 100 percent scale.
 */
fun AnnotationScale?.forView(view: View): Float = this?.valueForView(view) ?: fromViewScale(view)
