/*
 * Builds the NavDirections for each navigation action that leaves the assess-fit screen. Actions
 * with arguments use private data classes that pair an action id with a freshly built argument
 * Bundle. Actions without arguments use ActionOnlyNavDirections. The sign-out action is delegated
 * to FirstAlignerNavGraphDirections. The private constructor leaves the companion's factory
 * methods as the only entry point.
 */
package com.selberel.ui.alignerscheckin.assessfit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class AssessFitFragmentDirections private constructor() {
  /**
   * Because this is a data class, two directions with the same correctAligner compare equal.
   */
  private data class NavigateToConfirmationAlertDialog(
    val correctAligner: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_confirmation_alert_dialog

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("correctAligner", this.correctAligner)
      return result
    }
  }

  private data class NavigateToCheckInConfirmationFragment(
    val contentfulId: String = "",
    val nextAlignerNumber: String = " ",
    val showAlertDialog: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_check_in_confirmation_fragment

    /**
     * All three keys are always written, so default values such as " " and false still appear in
     * the Bundle instead of being left out.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("contentfulId", this.contentfulId)
      result.putString("nextAlignerNumber", this.nextAlignerNumber)
      result.putBoolean("showAlertDialog", this.showAlertDialog)
      return result
    }
  }

  companion object {
    fun navigateToConfirmationAlertDialog(correctAligner: String): NavDirections =
        NavigateToConfirmationAlertDialog(correctAligner)

    fun navigateToAlignerCheckInWhatToExpectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_aligner_check_in_what_to_expect_fragment)

    fun navigateToAlignerCheckInTipsAndTricksFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_aligner_check_in_tips_and_tricks_fragment)

    fun navigateToCheckInConfirmationFragment(
      contentfulId: String = "",
      nextAlignerNumber: String = " ",
      showAlertDialog: Boolean = false
    ): NavDirections = NavigateToCheckInConfirmationFragment(contentfulId, nextAlignerNumber,
        showAlertDialog)

    fun navigateFromAssessFitToIssueResolved(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_from_assess_fit_to_issue_resolved)

    /**
     * Defaults fromSignOut to true and passes it unchanged to FirstAlignerNavGraphDirections,
     * which supplies this action's id and arguments.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
