/*
 * Builds the NavDirections for the three exits from the slider screen: the first-steps screen, the
 * confirmation dialog and the welcome activity. The first carries no arguments, and the dialog
 * carries correctAligner in a Bundle. The last is delegated to FirstAlignerNavGraphDirections.
 */
package com.selberel.ui.alignerscheckin.howtouse

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class HowToUseSliderFragmentDirections private constructor() {
  companion object {
    fun navigateToAlignerCheckInFirstStepsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_aligner_check_in_first_steps_fragment)

    fun navigateToConfirmationAlertDialog(correctAligner: String): NavDirections =
        NavigateToConfirmationAlertDialog(correctAligner)

    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }

  private data class NavigateToConfirmationAlertDialog(
    val correctAligner: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_confirmation_alert_dialog

    /**
     * Builds a new Bundle on every call, so changes a caller makes to it do not reach these
     * directions.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("correctAligner", this.correctAligner)
      return result
    }
  }
}
