/*
 * Exposes this dialog's navigation actions by passing each call straight to the matching
 * MainNavGraphDirections factory with the same defaults; the private constructor leaves only the
 * companion functions usable.
 */
package com.selberel.ui.base

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class AlertDialogFragmentDirections private constructor() {
  companion object {
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * When callers omit them, the state "UNKNOWN" and CheckInOrigin.DEFAULT are forwarded.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN",
        navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
