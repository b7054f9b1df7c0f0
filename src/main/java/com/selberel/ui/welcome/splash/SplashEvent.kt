/*
 * Lists the one-off outcomes the splash screen can signal: where to navigate, a data-and-cache
 * clear, update prompts, and alert dialogs that carry the ViewAlert to show.
 */
package com.selberel.ui.welcome.splash

import com.selberel.data.model.contentful.base.ViewAlert

sealed class SplashEvent {
    object NavigateToApp : SplashEvent()

    object NavigateToOnboarding : SplashEvent()

    object ClearDataAndCache : SplashEvent()

    object ShowMandatoryUpdate : SplashEvent()

    object ShowOptionalUpdate : SplashEvent()

    data class ShowAlertDialogTwoButns(
        val viewAlert: ViewAlert,
    ) : SplashEvent()

    /**
     * isTimeOut (the close button) defaults to true here, but the alert action in
     * SplashFragmentDirections defaults it to false, so the event's value reaches the dialog only
     * if passed along.
     */
    data class ShowAlertDialog(
        val viewAlert: ViewAlert,
        val isTimeOut: Boolean = true,
        val args: String,
    ) : SplashEvent()
}
