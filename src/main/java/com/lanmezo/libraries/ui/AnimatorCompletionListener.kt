/*
 * Adapts a lambda to Animator.AnimatorListener so that it runs only when an animation ends, and
 * start, repeat and cancel are ignored.
 */
package com.lanmezo.libraries.ui

import android.animation.Animator

class AnimatorCompletionListener(private val listener: (Animator) -> Unit) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls this after a cancel, so the lambda runs then too.
        listener.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationStart(animation: Animator) {
        // Do nothing
    }
}
