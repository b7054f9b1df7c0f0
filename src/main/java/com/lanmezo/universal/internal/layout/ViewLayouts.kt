/*
 * Moves and resizes a view so that it covers another view on screen.
 */
@file:JvmName("ViewLayouts")

package com.lanmezo.universal.internal.layout

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Position and size [this] View over the given view.
 *
 * The layout update is always posted to the UI thread.
 */
fun View.layoutOver(view: View) {
    Handler(Looper.getMainLooper()).post {
        val viewLocation = IntArray(2).apply {
            view.getLocationOnScreen(this)
        }
        val containerLocation = IntArray(2).apply {
            this@layoutOver.getLocationOnScreen(this)
        }
        // Shifts by the gap between the two screen positions: with the target at (100, 200) and
        // this view at (40, 50), x gains 60 and y gains 150.
        this@layoutOver.x += (viewLocation[0] - containerLocation[0])
        this@layoutOver.y += (viewLocation[1] - containerLocation[1])
        this@layoutOver.layoutParams.width = view.width
        this@layoutOver.layoutParams.height = view.height
        this@layoutOver.requestLayout()
    }
}
