/*
 * Holds a scale as an integer percentage in the 640-unit reference space and converts it to and
 * from a given view's pixels.
 */
package com.lanmezo.advancedannotations.domain.drawer

import android.view.View

import kotlin.math.roundToInt

data class AnnotationScale(private val percentage: Int) {
    companion object {
        const val WidthReference = 640f
        /**
         * For example, a value of 1.5 on a 1280-wide view: 150 divided by 2 stores 75, and
         * valueForView turns that back into 1.5.
         */
        fun fromView(view: View, value: Float) =
                AnnotationScale((value * 100).roundToInt().fromView(view))
    }

    fun valueForView(view: View) = (percentage / 100f).forView(view)

    fun isZero() = percentage == 0

    fun isHundred() = percentage == 100

    fun textScaleForView(view: View): Float = (4 * percentage + 7).forView(view).toFloat()

    fun getPercentString() = percentage.toString()
}
