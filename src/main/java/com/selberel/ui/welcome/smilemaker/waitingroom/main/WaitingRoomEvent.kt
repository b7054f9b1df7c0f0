/*
 * Defines the one-shot events the waiting room screen emits for navigation and errors. The
 * singleton objects carry no data, while the data classes carry the URL, account ID or blog item
 * that the handler needs in order to act.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main

import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogInfo

sealed class WaitingRoomEvent {
    object OnBackOnBoarding : WaitingRoomEvent()
    object NavigateToCustomSmilePlanScreen : WaitingRoomEvent()
    /**
     * This is the only event that carries an account ID rather than a URL or a blog item.
     */
    data class OnBackToEmailScreen(val accountID: String) : WaitingRoomEvent()
    data class NavigateToCustomSmilePlanWebBrowser(val url: String) : WaitingRoomEvent()
    data class NavigateToBookVisitWebBrowser(val url: String) : WaitingRoomEvent()
    data class NavigateToIKCheckoutWebBrowser(val url: String) : WaitingRoomEvent()
    data class LaunchBlogContent(val blog: BlogInfo) : WaitingRoomEvent()
    data class LaunchWebViewEvent(val url: String) : WaitingRoomEvent()
    object NavigateViewMoreResults : WaitingRoomEvent()
    data class NavigateToNearbyLocations(val url: String) : WaitingRoomEvent()
    object ShowGenericError : WaitingRoomEvent()
    object NavigateExplainerVideo : WaitingRoomEvent()
    object CspError : WaitingRoomEvent()
    object NavigateToAdaChat : WaitingRoomEvent()

}
