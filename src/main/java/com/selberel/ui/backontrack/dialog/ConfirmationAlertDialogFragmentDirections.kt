/*
 * Gives the dialog's navigation code the global action to the welcome activity by forwarding,
 * unchanged, to FirstAlignerNavGraphDirections.
 */
package com.selberel.ui.backontrack.dialog

import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections

class ConfirmationAlertDialogFragmentDirections private constructor() {
    companion object {
        /**
         * fromSignOut defaults to true, so a call with no argument navigates as a sign-out.
         */
        fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
                FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
    }
}
