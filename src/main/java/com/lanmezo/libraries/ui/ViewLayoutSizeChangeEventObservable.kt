/*
 * Turns a view's layout-change callbacks into an RxJava Observable that emits an event whenever
 * the view's bounds change. Each subscriber gets its own Listener, which is both the registered
 * callback and the subscriber's Disposable. Disposing it unregisters the callback on the main
 * thread.
 */
package com.lanmezo.libraries.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.View.OnLayoutChangeListener
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class ViewLayoutSizeChangeEventObservable(private val view: View) :
    Observable<ViewLayoutSizeChangeEvent>() {

    @SuppressLint("CheckResult")
    override fun subscribeActual(observer: Observer<in ViewLayoutSizeChangeEvent>) {
        if (!Views.checkMainThread(observer)) {
            return
        }
        Listener(view, observer).also {
            // onSubscribe runs before registration, so the observer can dispose before any event
            // arrives.
            observer.onSubscribe(it)
            view.addOnLayoutChangeListener(it)
        }
    }

    private class Listener(
        private val view: View,
        private val observer: Observer<in ViewLayoutSizeChangeEvent>
    ) : MainThreadDisposable(), OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Unchanged layouts are dropped, so a relayout from 0,0,100,50 to 0,0,100,50 emits
            // nothing.
            if (!isDisposed && view == v && (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)) {
                observer.onNext(ViewLayoutSizeChangeEvent(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom))
            }
        }

        override fun onDispose() {
            view.removeOnLayoutChangeListener(this)
        }
    }
}
