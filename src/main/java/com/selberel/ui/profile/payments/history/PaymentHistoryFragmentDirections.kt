/*
 * Gives this screen the app-wide navigation actions by delegating each call to
 * MainNavGraphDirections. The private constructor leaves the companion functions as the only way
 * in.
 */
package com.selberel.ui.profile.payments.history

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class PaymentHistoryFragmentDirections private constructor() {
  companion object {
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * With no arguments, the state "UNKNOWN" and CheckInOrigin.DEFAULT are passed on.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN",
        navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
