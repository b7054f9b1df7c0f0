/*
 * Drives one part of a screen, built from its component. start calls onStart, release releases
 * the attached child coordinators first, then calls onRelease; back presses go to the children,
 * most recent first.
 */
package com.lanmezo.libraries.archi.coordinator

abstract class Coordinator<C>(protected val component: C) {

    private val children = mutableListOf<Coordinator<*>>()

    var isStarted: Boolean = false
        private set

    fun start(): Coordinator<C> {
        if (!isStarted) {
            isStarted = true
            onStart()
        }
        return this
    }

    fun release() {
        children.asReversed().forEach { it.release() }
        children.clear()
        if (isStarted) {
            isStarted = false
            onRelease()
        }
    }

    /** True when a child handled the back press. */
    open fun backPressed(): Boolean = children.asReversed().any { it.backPressed() }

    fun attachCoordinator(child: Coordinator<*>) {
        children += child
    }

    protected abstract fun onStart()

    protected abstract fun onRelease()
}
