/*
 * Adapts a lambda to Animator.AnimatorListener so that it runs each time an animation starts, with
 * that animator passed in, while end, repeat and cancel are ignored.
 */
package com.lanmezo.libraries.ui

import android.animation.Animator

class AnimatorInitiationListener(private val listener: (Animator) -> Unit):
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationCancel(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationStart(animation: Animator) {
        animation.apply {
            // Inside apply, this is the same animator that was passed in.
            listener.invoke(this)
        }
    }
}
