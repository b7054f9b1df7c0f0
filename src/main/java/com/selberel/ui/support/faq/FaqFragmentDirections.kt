/*
 * Exposes the navigation actions the FAQ screen may take as companion functions. Each delegates to
 * the shared graph's directions and returns NavDirections for a NavController.
 */
package com.selberel.ui.support.faq

import androidx.navigation.NavDirections

import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class FaqFragmentDirections private constructor() {
  companion object {
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * If callers omit the arguments, the defaults "UNKNOWN" and DEFAULT are forwarded unchanged.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin:
        CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
