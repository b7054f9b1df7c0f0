/*
 * Builds the navigation actions that leave the check-in confirmation screen. One action carries
 * the chosen aligner as a Bundle argument, and the other hands off to the graph-wide action.
 */
package com.selberel.ui.alignerscheckin.checkinconfirmation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class CheckInConfirmationFragmentDirections private constructor() {
  private data class NavigateToConfirmationAlertDialog(
    val correctAligner: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_confirmation_alert_dialog

    override val arguments: Bundle get() {
      val result = Bundle()
      // The destination receives the aligner string under the key correctAligner, and a new Bundle
      // is built on every call.
      result.putString("correctAligner", this.correctAligner)
      return result
    }
  }

  companion object {
    fun navigateToConfirmationAlertDialog(correctAligner: String): NavDirections =
        NavigateToConfirmationAlertDialog(correctAligner)

    /**
     * When the caller leaves out fromSignOut, it defaults to true.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
