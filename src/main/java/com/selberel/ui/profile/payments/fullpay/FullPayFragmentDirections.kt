/*
 * Exposes this screen's navigation entries by forwarding each call to the matching global action
 * in MainNavGraphDirections.
 */
package com.selberel.ui.profile.payments.fullpay

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class FullPayFragmentDirections private constructor() {
  companion object {
    public fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * When the caller omits them, state defaults to "UNKNOWN" and navigationOrigin to
     * CheckInOrigin.DEFAULT.
     */
    public fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin:
        CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    public fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
