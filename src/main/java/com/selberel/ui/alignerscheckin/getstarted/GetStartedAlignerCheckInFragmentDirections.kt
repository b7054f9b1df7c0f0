/*
 * Supplies the navigation actions used by the get-started check-in screen. The constructor is
 * private, so callers use the companion factory functions.
 */
package com.selberel.ui.alignerscheckin.getstarted

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class GetStartedAlignerCheckInFragmentDirections private constructor() {
    companion object {
        fun navigateToAlignerCareCheckInFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_aligner_care_check_in_fragment)

        /**
         * Delegates to the graph-level directions, and fromSignOut defaults to true.
         */
        fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
            FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
    }
}
