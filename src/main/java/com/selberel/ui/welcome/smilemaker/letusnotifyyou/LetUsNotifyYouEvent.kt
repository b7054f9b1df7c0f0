/*
 * Let-us-notify-you screen events: next page, or the generic error.
 */
package com.selberel.ui.welcome.smilemaker.letusnotifyyou

sealed class LetUsNotifyYouEvent {
    object NextPage : LetUsNotifyYouEvent()

    object ShowGenericError : LetUsNotifyYouEvent()
}
