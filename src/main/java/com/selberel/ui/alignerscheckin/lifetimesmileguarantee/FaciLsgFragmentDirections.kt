/*
 * Navigation targets for the screen, built as NavDirections for a NavController.
 */
package com.selberel.ui.alignerscheckin.lifetimesmileguarantee

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

/**
 * With a private constructor, the directions can only be reached through the companion functions.
 */
class FaciLsgFragmentDirections private constructor() {
    companion object {
        fun navigateToFaciPairSmartcaseFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_faci_pair_smartcase_fragment)

        /**
         * Delegates to the graph-level action, with fromSignOut defaulting to true.
         */
        fun actionAppToWelcomeActivity(
            fromSignOut: Boolean = true
        ): NavDirections = FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
    }
}
