/*
 * Closed set of card events: two navigation cases, one carrying a browser URL, and an error
 * signal.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar

sealed class BlogPageProgressBarCardEvent {

    object OnNavigateToCustomSmilePlan : BlogPageProgressBarCardEvent()

    data class NavigateToCustomSmilePlanWebBrowser(val url: String) : BlogPageProgressBarCardEvent()

    object ShowCSPError : BlogPageProgressBarCardEvent()
}
