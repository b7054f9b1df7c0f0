/*
 * Contract for turning touch input into annotation commands. processEvent consumes a MotionEvent
 * from a view, and Out exposes the resulting commands and touch-handled flags as Observables.
 */
package com.lanmezo.advancedannotations.domain.event

import android.view.MotionEvent
import android.view.View
import com.lanmezo.advancedannotations.domain.drawer.AnnotationCommand
import io.reactivex.rxjava3.core.Observable

internal interface EventInterpreter {
    fun processEvent(motionEvent: MotionEvent, fromView: View): Boolean
    fun processDeleteAll()
    fun clear()

    interface Out {
        val annotationCommands: Observable<AnnotationCommand>
        val touchEventsHandled: Observable<Boolean>
    }
}
