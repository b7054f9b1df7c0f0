/*
 * Supplies the actions that leave the first-steps screen. One is a no-argument move to the
 * put-in-aligners destination, using the same action ID the fragment's button navigates with, and
 * the other is the graph-wide action.
 */
package com.selberel.ui.alignerscheckin.firststeps

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class FirstStepsFragmentDirections private constructor() {
  companion object {
    fun navigateToAlignerCheckInPutInAlignersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_aligner_check_in_put_in_aligners_fragment)

    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
