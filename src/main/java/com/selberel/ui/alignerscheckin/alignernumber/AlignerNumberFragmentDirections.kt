/*
 * Builds the navigation actions for leaving the aligner-number screen. One action carries an
 * optional aligner number and a state string as bundle arguments, one carries no arguments, and
 * one hands off to a graph-wide action toward the welcome activity. Callers reach these only
 * through the companion functions, because the constructor is private.
 */
package com.selberel.ui.alignerscheckin.alignernumber

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class AlignerNumberFragmentDirections private constructor() {
  private data class NavigateToAlignerNumberDateFragment(
    val alignerNumber: String? = null,
    val state: String = "UNKNOWN"
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_aligner_number_date_fragment

    /**
     * A fresh Bundle is built on every read. Its keys must match the ones
     * AlignerNumberDateFragmentArgs reads, or the receiving screen falls back to its defaults.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("alignerNumber", this.alignerNumber)
        result.putString("state", this.state)
        return result
      }
  }

  companion object {
    fun navigateToAlignerNumberDateFragment(alignerNumber: String? = null,
        state: String = "UNKNOWN"): NavDirections =
        NavigateToAlignerNumberDateFragment(alignerNumber, state)

    fun navigateToBackOnTrackIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_back_on_track_intro_fragment)

    /**
     * Unlike the underlying action, this wrapper defaults fromSignOut to true when the caller
     * omits it.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
