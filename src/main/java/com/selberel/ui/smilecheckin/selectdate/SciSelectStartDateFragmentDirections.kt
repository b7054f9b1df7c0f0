/*
 * Holds the navigation action that leads from the start-date step to the fit-satisfaction step.
 */
package com.selberel.ui.smilecheckin.selectdate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.R

/**
 * The private constructor means it is used only through its companion.
 */
class SciSelectStartDateFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments, only the destination action id.
     */
    fun actionSciSelectStartDateFragmentToSciFitSatisfactionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_sciSelectStartDateFragment_to_sci_fit_satisfaction_fragment)
  }
}
