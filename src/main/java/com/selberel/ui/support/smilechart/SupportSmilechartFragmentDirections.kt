/*
 * Exposes this fragment's navigation actions, each delegating to the matching
 * MainNavGraphDirections factory and returning NavDirections.
 */
package com.selberel.ui.support.smilechart

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

/**
 * The private constructor blocks instances, so only companion functions are used.
 */
class SupportSmilechartFragmentDirections private constructor() {
  companion object {
    /**
     * fromSignOut defaults to true when omitted.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * Falls back to state "UNKNOWN" and CheckInOrigin.DEFAULT when arguments are omitted.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN",
        navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
