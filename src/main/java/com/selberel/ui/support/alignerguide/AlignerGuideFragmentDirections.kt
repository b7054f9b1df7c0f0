/*
 * Exposes the navigation actions this screen may take as companion functions. Each one delegates
 * to the shared graph's directions and returns the NavDirections for a NavController to follow.
 */
package com.selberel.ui.support.alignerguide

import androidx.navigation.NavDirections

import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class AlignerGuideFragmentDirections private constructor() {
  companion object {
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * When callers leave out the arguments, the defaults "UNKNOWN" and DEFAULT are passed on
     * unchanged.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin:
        CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
