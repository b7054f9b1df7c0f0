/*
 * Navigation actions reachable from the account screen, each delegating to the matching
 * MainNavGraphDirections call so destinations are defined in one place.
 */
package com.selberel.ui.account

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

/**
 * The private constructor leaves only the companion functions usable.
 */
class AccountFragmentDirections private constructor() {
  companion object {
    /**
     * Calling it with no argument passes fromSignOut as true.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * These defaults equal the fallbacks MainActivityArgs uses for state and navigationOrigin.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin:
        CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
