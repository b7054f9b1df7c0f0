/*
 * Extension helpers that connect ConstraintSet edges by View instead of by id. Each helper turns
 * both views into ids, gives an id to any view that has none, and treats a null target as the
 * parent layout. applyConstraints first makes sure every descendant has an id, then clones the
 * layout's current constraints, lets the caller edit the set and applies it back.
 */
@file:JvmName("ConstraintSet")

package com.lanmezo.libraries.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children

/**
 * Links the top of from to the top of to, or to the parent's top when to is null, with margin in
 * pixels.
 */
fun ConstraintSet.connectTopToTop(from: View, to: View? = null, margin: Int = 0) {
    connect(from.getIdOrParent(), ConstraintSet.TOP, to.getIdOrParent(), ConstraintSet.TOP, margin)
}
fun ConstraintSet.connectTopToBottom(from: View, to: View? = null, margin: Int = 0) {
    connect(from.getIdOrParent(), ConstraintSet.TOP, to.getIdOrParent(), ConstraintSet.BOTTOM, margin)
}

fun ConstraintSet.connectBottomToTop(from: View, to: View? = null, margin: Int = 0) {
    connect(from.getIdOrParent(), ConstraintSet.BOTTOM, to.getIdOrParent(), ConstraintSet.TOP, margin)
}
fun ConstraintSet.connectBottomToBottom(from: View, to: View? = null, margin: Int = 0) {
    connect(from.getIdOrParent(), ConstraintSet.BOTTOM, to.getIdOrParent(), ConstraintSet.BOTTOM, margin)
}

fun ConstraintSet.connectStartToStart(from: View, to: View? = null, margin: Int = 0) {
    connect(from.getIdOrParent(), ConstraintSet.START, to.getIdOrParent(), ConstraintSet.START, margin)
}

fun ConstraintSet.connectStartToEnd(from: View, to: View? = null, margin: Int = 0) {
    connect(from.getIdOrParent(), ConstraintSet.START, to.getIdOrParent(), ConstraintSet.END, margin)
}

fun ConstraintSet.connectEndToStart(from: View, to: View? = null, margin: Int = 0) {
    connect(from.getIdOrParent(), ConstraintSet.END, to.getIdOrParent(), ConstraintSet.START, margin)
}
fun ConstraintSet.connectEndToEnd(from: View, to: View? = null, margin: Int = 0) {
    connect(from.getIdOrParent(), ConstraintSet.END, to.getIdOrParent(), ConstraintSet.END, margin)
}

/**
 * Constrains all four edges of from to the same edges of to, or of the parent when to is null,
 * with zero margins.
 */
fun ConstraintSet.layoutOver(from: View, to: View? = null) {
    connectStartToStart(from, to)
    connectTopToTop(from, to)
    connectEndToEnd(from, to)
    connectBottomToBottom(from, to)
}

/**
 * Null maps to PARENT_ID, so connectTopToTop(v) constrains v to the parent's top, and a non-null
 * view gets an id first if it lacks one.
 */
private fun View?.getIdOrParent(): Int = this?.let(::generateIdIfNotExists)?.id ?: ConstraintLayout.LayoutParams.PARENT_ID

private fun <V: View> generateIdIfNotExists(view: V): V {
    if (view.id == View.NO_ID) {
        Views.generateAndSetId(view)
    }
    return view
}

/**
 * ConstraintSet.clone needs every child of the layout to have an id, and this depth-first walk
 * also covers nested groups.
 */
private fun ensureIdsHaveBeenSet(group: ViewGroup) {
    group.children.forEach { child ->
        generateIdIfNotExists(child)
        if (child is ViewGroup) {
            ensureIdsHaveBeenSet(child)
        }
    }
}

fun ConstraintLayout.applyConstraints(consumer: ConstraintSet.() -> Unit) {
    ensureIdsHaveBeenSet(this)
    ConstraintSet().also { set ->
        set.clone(this)
        consumer.invoke(set)
        // Writes the edited constraints back onto the children with matching ids.
        set.applyTo(this)
    }
}
