/*
 * Builds the navigation directions that lead away from this screen. The details action carries no
 * arguments, the aligner-number action carries a state string, and the welcome route passes
 * through to the graph-level directions. Because the constructor is private, the companion's
 * factories are the only way in.
 */
package com.selberel.ui.alignerscheckin.alignerwornbefore

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class AlignerWornBeforeCheckInFragmentDirections private constructor() {
    private data class NavigateToAlignerCheckInAlignerNumberFragment(val state: String = "UNKNOWN") : NavDirections {
        override val actionId: Int = R.id.navigate_to_aligner_check_in_aligner_number_fragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so the value under "state" always matches
                // this instance.
                val result = Bundle()
                result.putString("state", this.state)
                return result
            }
    }

    companion object {
        fun navigateToAlignerCheckInDetailsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.navigate_to_aligner_check_in_details_fragment)

        fun navigateToAlignerCheckInAlignerNumberFragment(state: String = "UNKNOWN"):
                NavDirections = NavigateToAlignerCheckInAlignerNumberFragment(state)

        fun actionAppToWelcomeActivity(
                fromSignOut: Boolean = true
        ): NavDirections = FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
    }
}
