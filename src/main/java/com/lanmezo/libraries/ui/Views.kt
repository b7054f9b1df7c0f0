/*
 * Extension helpers that toggle, fade and observe Android views. The visibility setters return the
 * receiver so calls can be chained. reveal picks show or hide, which animate alpha through the
 * view's animator and pass the actual visibility change to a consumer that defaults to setVisible.
 */
package com.lanmezo.libraries.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun <V : View> V.generateAndSetId(): V {
    id = View.generateViewId()
    return this
}

/**
 * A false flag gives GONE, so the view gives up its layout space, unlike INVISIBLE in
 * setInvisible. With changeAlpha, alpha is set to 1 or 0 so a later show or hide starts from a
 * consistent state.
 */
fun View.setVisible(visible: Boolean, changeAlpha: Boolean = false): View {
    this.visibility = if (visible) View.VISIBLE else View.GONE
    if (changeAlpha) {
        alpha = if (visible) 1.0f else 0.0f
    }
    return this
}

fun View.setInvisible(invisible: Boolean, changeAlpha: Boolean = false): View {
    this.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    if (changeAlpha) {
        alpha = if (invisible) 0.0f else 1.0f
    }
    return this
}

/**
 * The listener removes itself before it calls the callback, so the callback runs once, and a
 * layout it triggers does not run it again.
 */
fun View.onFirstLayout(runnable: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            removeOnGlobalLayoutListenerCompat(this)
            runnable()
        }
    })
}

fun View.removeOnGlobalLayoutListenerCompat(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

/**
 * Off the main thread, the observer first gets an empty Disposable, because Rx requires
 * onSubscribe before onError. It then gets the error, and false tells the caller not to subscribe.
 */
fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposable.empty())
        val error =
            IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name)
        observer.onError(error)
        return false
    }
    return true
}

fun View.removeFromParent(): Unit? {
    val parent = parent as? ViewGroup
    return parent?.removeView(this)
}

fun View.reveal(
        visible: Boolean,
        duration: Long,
        consumer: (View, Boolean) -> Unit = { v, b -> v.setVisible(b) })
{
    if (visible) show(duration, consumer) else hide(duration, consumer)
}

fun View.hide(
        duration: Long,
        consumer: (View, Boolean) -> Unit = { v, b -> v.setVisible(b) })
{
    // Returns early when the view is already transparent or not VISIBLE, so repeated calls do not
    // restart the fade.
    if (alpha == 0.0F || visibility != View.VISIBLE) return
    // The consumer gets false only through the completion listener, so the view stays visible
    // while its alpha fades to 0.
    animate()
        .setListener(AnimatorCompletionListener {
            consumer.invoke(this@hide, false)
        })
        .alpha(0F)
        .setDuration(duration)
}

fun View.show(
        duration: Long,
        consumer: (View, Boolean) -> Unit = { v, b -> v.setVisible(b) })
{
    // A visible view at partial alpha, for example 0.4 mid-fade, still animates back to 1.
    if (alpha == 1.0F && visibility == View.VISIBLE) return
    consumer.invoke(this, true)
    animate()
        .setListener(null)
        .alpha(1F)
        .setDuration(duration)
}

fun View.layoutSizeChangedEvents(): Observable<ViewLayoutSizeChangeEvent> {
    return ViewLayoutSizeChangeEventObservable(this@layoutSizeChangedEvents)
}

fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

fun Boolean.toInvisibility() = if (this) View.INVISIBLE else View.VISIBLE

/**
 * The same helpers for callers that name them through Views.
 */
object Views {

    fun <V : View> generateAndSetId(view: V): V = view.generateAndSetId()

    fun onFirstLayout(view: View, runnable: () -> Unit) = view.onFirstLayout(runnable)

    fun checkMainThread(observer: Observer<*>): Boolean = com.lanmezo.libraries.ui.checkMainThread(observer)
}
