/*
 * A plain View that gives its canvas to the onDraw callback on every draw, so annotation classes
 * can paint without subclassing; it is made non-clickable.
 */
package com.lanmezo.advancedannotations.domain.drawer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

@SuppressLint("ViewConstructor")
class DrawableView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var onDraw: ((canvas: Canvas) -> Unit)? = null

    init {
        isClickable = false
    }

    override fun onDraw(canvas: Canvas) {
        onDraw?.invoke(canvas)
    }
}
