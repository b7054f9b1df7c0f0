/*
 * Builds navigation actions for the confirm-treatment screen: a plain action to the back-on-track
 * intro, and one that delegates to the graph-level welcome action.
 */
package com.selberel.ui.backontrack.confirmtreatmentdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class ConfirmTreatmentDetailsFragmentDirections private constructor() {
    companion object {
        fun navigateToBackOnTrackIntroFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_back_on_track_intro_fragment)

        /**
         * Passes true for fromSignOut unless the caller says otherwise.
         */
        fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
            FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
    }
}
