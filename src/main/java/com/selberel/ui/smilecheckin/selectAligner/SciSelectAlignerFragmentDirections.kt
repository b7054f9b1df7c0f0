/*
 * Supplies the navigation action from the aligner-selection screen to the start-date screen; the
 * action carries no arguments.
 */
package com.selberel.ui.smilecheckin.selectAligner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selberel.R

class SciSelectAlignerFragmentDirections private constructor() {
  public companion object {
    public fun actionSciSelectAlignerFragmentToSciSelectStartDateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sciSelectAlignerFragment_to_sciSelectStartDateFragment)
  }
}
