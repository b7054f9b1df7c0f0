/*
 * Stores a point as fractions of a view's width and height, so the point maps onto a view of any
 * size.
 */
package com.lanmezo.advancedannotations.domain.drawer

import android.view.View

import com.lanmezo.advancedannotations.domain.event.EventInterpreterImpl

data class AnnotationPosition(
        val x: Double,
        val y: Double
) {
    internal companion object {
        /**
         * Parses decimal thousandths, so "500" and "250" give (0.5, 0.25); non-numeric input
         * throws NumberFormatException.
         */
        internal fun from(x: String, y: String) = AnnotationPosition(
                x.toInt(10).toDouble() / 1000,
                y.toInt(10).toDouble() / 1000
        )

        internal fun from(event: EventInterpreterImpl.TouchEvent, view: View) =
                AnnotationPosition(
                        event.x / view.width.toDouble(),
                        event.y / view.height.toDouble()
                )
    }
}
