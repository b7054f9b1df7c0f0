/*
 * Makes the main graph's global actions reachable from this activity. Each function passes its
 * arguments unchanged to MainNavGraphDirections, with defaults matching
 * AlignerCheckInActivityArgs. The private constructor leaves only the companion functions usable.
 */
package com.selberel.ui.alignerscheckin

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections

class AlignerCheckInActivityDirections private constructor() {
  companion object {
    fun navigateToFirstAlignerGraph(
      state: String = "UNKNOWN",
      navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
    ): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections =
        MainNavGraphDirections.navigateToHomeFragment()

    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
