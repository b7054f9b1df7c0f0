/*
 * Lists the actions the error dialog's view model emits: dismiss, dial a number, or compose an
 * email.
 */
package com.selberel.ui.welcome.smilemaker.smpErrorDialog

import com.selberel.utils.providers.TextInfo

sealed class SmpErrorDialogEvent {
    object OnDismiss : SmpErrorDialogEvent()
    data class Call(val phoneNumber: TextInfo) : SmpErrorDialogEvent()
    data class SendEmail(val email: String) : SmpErrorDialogEvent()
}
