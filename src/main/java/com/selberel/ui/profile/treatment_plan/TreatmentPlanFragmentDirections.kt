/*
 * Navigation helpers for the treatment plan screen. Each one forwards to a global action on
 * MainNavGraphDirections. The private constructor leaves only the companion functions to call.
 */
package com.selberel.ui.profile.treatment_plan

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class TreatmentPlanFragmentDirections private constructor() {
  companion object {
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * The defaults "UNKNOWN" and CheckInOrigin.DEFAULT are passed through unchanged.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin: CheckInOrigin =
        CheckInOrigin.DEFAULT): NavDirections = MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
