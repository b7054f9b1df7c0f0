/*
 * Defines the one-shot events the learn-more view model sends.
 */
package com.selberel.ui.welcome.learnmore.aus

sealed class LearnMoreEvent {
    object GetStarted : LearnMoreEvent()
}
