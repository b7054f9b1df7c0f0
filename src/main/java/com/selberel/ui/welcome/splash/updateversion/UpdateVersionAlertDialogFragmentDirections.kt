/*
 * Exposes global actions of the main navigation graph to the update dialog. Each one forwards to
 * `MainNavGraphDirections`.
 */
package com.selberel.ui.welcome.splash.updateversion

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class UpdateVersionAlertDialogFragmentDirections private constructor() {
    companion object {
        /**
         * Here `fromSignOut` defaults to `true` when no value is passed.
         */
        fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
            MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

        fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()

        /**
         * `state` defaults to `"UNKNOWN"` and the origin to `DEFAULT`.
         */
        fun navigateToFirstAlignerGraph(state: String = "UNKNOWN",
            navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
            MainNavGraphDirections.navigateToFirstAlignerGraph(state,navigationOrigin)
    }
}
