/*
 * Gives the Allianz screen typed access to the main graph's global navigation actions, and each
 * one forwards to MainNavGraphDirections.
 */
package com.selberel.ui.profile.payments.allianz

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class AllianzFragmentDirections private constructor() {
  companion object {
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * If callers leave them out, state defaults to "UNKNOWN" and the origin to
     * CheckInOrigin.DEFAULT.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin: CheckInOrigin =
        CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
