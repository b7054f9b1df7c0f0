/*
 * Builds navigation directions for the put-in-aligners screen. The private constructor means
 * callers only use the companion functions.
 */
package com.selberel.ui.alignerscheckin.putinaligners

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class PutInAlignersFragmentDirections private constructor() {
    companion object {
        fun navigateToAlignerCheckInSeatAlignersFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_aligner_check_in_seat_aligners_fragment)

        /**
         * Delegates to the graph-level directions, passing fromSignOut, which defaults to true.
         */
        fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections = FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
    }
}
