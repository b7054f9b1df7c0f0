/*
 * Two object events the dialog's view model emits to its composable.
 */
package com.selberel.ui.welcome.smilemaker.cspErrorDialog

sealed class CspErrorDialogEvent {
    object OnLauchChat : CspErrorDialogEvent()
    object OnDismiss : CspErrorDialogEvent()
}
