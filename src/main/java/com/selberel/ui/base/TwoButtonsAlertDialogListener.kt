/*
 * Receives clicks from the two call-to-action buttons of an alert dialog.
 */
package com.selberel.ui.base

interface TwoButtonsAlertDialogListener {
    fun onDialogButtonOneClick()
    fun onDialogButtonTwoClick()
}
