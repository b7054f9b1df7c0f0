/*
 * Builds navigation targets from this screen. The grab-case step is a bare action with no
 * arguments. The welcome-activity action is delegated to the first-aligner graph, and fromSignOut
 * defaults to true.
 */
package com.selberel.ui.alignerscheckin.pairyoursmartcase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class FaciPairSmartcaseFragmentDirections private constructor() {
  companion object {
    fun navigateToFaciGrabCaseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_faci_grab_case_fragment)

    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true):
        NavDirections = FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
