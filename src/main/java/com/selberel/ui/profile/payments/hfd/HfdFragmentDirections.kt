/*
 * Exposes the main graph's global navigation actions from this screen by forwarding each call
 * unchanged to MainNavGraphDirections. The private constructor leaves the companion functions as
 * the only entry points.
 */
package com.selberel.ui.profile.payments.hfd

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class HfdFragmentDirections private constructor() {
  companion object {
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections = MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()

    /**
     * When the arguments are omitted, the call forwards ("UNKNOWN", CheckInOrigin.DEFAULT).
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections = MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)
  }
}
