/*
 * Builds the navigation action from the tips slider to the check-in confirmation screen and packs
 * its three arguments into a Bundle. The welcome-screen action is handed on to the graph-level
 * directions with fromSignOut defaulting to true.
 */
package com.selberel.ui.alignerscheckin.tipsandtricks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class TipsAndTricksSliderFragmentDirections private constructor() {
  companion object {
    fun navigateTipsAndTricksToCheckInConfirmationFragment(
      contentfulId: String = "",
      nextAlignerNumber: String = " ",
      showAlertDialog: Boolean = false
    ): NavDirections = NavigateTipsAndTricksToCheckInConfirmationFragment(
        contentfulId,
        nextAlignerNumber,
        showAlertDialog)

    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }

  /**
   * Callers see it only as NavDirections; the data class gives value equality on the three
   * arguments.
   */
  private data class NavigateTipsAndTricksToCheckInConfirmationFragment(
    val contentfulId: String = "",
    val nextAlignerNumber: String = " ",
    val showAlertDialog: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_tips_and_tricks_to_check_in_confirmation_fragment

    /**
     * A new Bundle is built on each call and always holds all three keys, defaults included, for
     * example nextAlignerNumber as a single space.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("contentfulId", this.contentfulId)
      result.putString("nextAlignerNumber", this.nextAlignerNumber)
      result.putBoolean("showAlertDialog", this.showAlertDialog)
      return result
    }
  }
}
