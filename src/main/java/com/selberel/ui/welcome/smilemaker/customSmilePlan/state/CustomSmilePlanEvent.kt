/*
 * Events the custom smile plan flow emits; a shared URL may be null, but launching a web view
 * requires one.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.state

sealed class CustomSmilePlanEvent {
    object NavigateToExplainerVideo : CustomSmilePlanEvent()

    data class SharedUrlMtp(val url: String?) : CustomSmilePlanEvent()

    data class LaunchWebViewEvent(val url: String) : CustomSmilePlanEvent()
}
