/*
 * Exposes the main graph's global actions from the welcome activity by forwarding each call to
 * MainNavGraphDirections with the same arguments.
 */
package com.selberel.ui.welcome

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class WelcomeActivityDirections private constructor() {
  companion object {
    fun navigateToFirstAlignerGraph(
      state: String = "UNKNOWN",
      navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
    ): NavDirections = MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()

    /**
     * fromSignOut defaults to true here, the opposite of WelcomeActivityArgs, where a missing
     * value means false.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
