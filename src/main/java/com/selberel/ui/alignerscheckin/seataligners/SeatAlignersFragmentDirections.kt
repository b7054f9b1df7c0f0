/*
 * Supplies NavDirections for leaving the seat-aligners screen. One is an argument-free action to
 * the hygiene tips fragment, and the other passes through to the graph-level welcome activity
 * action, with fromSignOut defaulting to true.
 */
package com.selberel.ui.alignerscheckin.seataligners

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class SeatAlignersFragmentDirections private constructor(){
  companion object {
    fun navigateToAlignerCheckInHygieneTipsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_aligner_check_in_hygiene_tips_fragment)

    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
