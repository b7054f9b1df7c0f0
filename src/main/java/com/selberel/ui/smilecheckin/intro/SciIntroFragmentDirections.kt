/*
 * Wraps the single argument-free navigation action from the intro screen to the aligner
 * confirmation screen as NavDirections, with a private constructor.
 */
package com.selberel.ui.smilecheckin.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selberel.R

class SciIntroFragmentDirections private constructor() {
    companion object {
        fun actionSmileCheckInIntroFragmentToSciConfirmCurrentAlignerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_smile_check_in_intro_fragment_to_sci_confirm_current_aligner_fragment)
    }
}
