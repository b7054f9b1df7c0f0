/*
 * Base for annotations that draw into a shared ViewGroup. Setters mark the annotation dirty
 * through needsUpdate, and a later invalidate runs updateLayout once, so several changes between
 * calls collapse into one redraw.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import android.view.ViewGroup

import androidx.annotation.DimenRes

abstract class Annotation(
        val view: ViewGroup
) {

    private var needsUpdate = false

    abstract fun updateLayout()

    abstract fun reloadLayout()

    abstract fun moveToFront()

    abstract fun delete()

    protected fun getDimension(@DimenRes res: Int): Float {
        return view.context.resources.getDimensionPixelSize(res).toFloat()
    }

    fun invalidate() {
        if(needsUpdate) {
            updateLayout()
        }
        needsUpdate = false
    }

    fun needsUpdate() {
        needsUpdate = true
    }
}
