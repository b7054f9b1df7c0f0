/*
 * Builds the two navigation directions that leave the confirm-aligner screen; each is an
 * argument-free action that carries only its navigation-graph ID.
 */
package com.selberel.ui.smilecheckin.confirmaligner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class SciConfirmCurrentAlignerFragmentDirections private constructor() {
  companion object {
    fun actionSciConfirmCurrentAlignerFragmentToSciFitSatisfactionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sci_confirm_current_aligner_fragment_to_sci_fit_satisfaction_fragment)

    fun actionSciConfirmCurrentAlignerFragmentToSciSelectAlignerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sci_confirm_current_aligner_fragment_to_sciSelectAlignerFragment)
  }
}
