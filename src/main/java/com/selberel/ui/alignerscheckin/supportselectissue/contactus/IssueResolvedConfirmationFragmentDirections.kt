/*
 * Builds NavDirections for leaving the issue-resolved screen. A private data class holds the two
 * arguments for the resume-check-in action and turns them into a Bundle each time arguments is
 * read. The companion exposes that class only as NavDirections, so callers never depend on its
 * concrete type.
 */
package com.selberel.ui.alignerscheckin.supportselectissue.contactus

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class IssueResolvedConfirmationFragmentDirections private constructor(){
  private data class NavigateToAlignerCheckInAssessFitResumeCheckIn(
    val showAlertDialog: Boolean = false,
    val nextAlignerNumber: String = " "
  ) : NavDirections {
    override val actionId: Int =
        R.id.navigate_to_aligner_check_in_assess_fit_resume_check_in

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every access and keyed by the argument names, so no caller
        // shares or changes one handed out earlier.
        val result = Bundle()
                result.putBoolean("showAlertDialog", this.showAlertDialog)
                result.putString("nextAlignerNumber", this.nextAlignerNumber)
        return result
      }
  }

  companion object {
    fun navigateToAlignerCheckInAssessFitResumeCheckIn(showAlertDialog: Boolean = false,
        nextAlignerNumber: String = " "): NavDirections =
        NavigateToAlignerCheckInAssessFitResumeCheckIn(showAlertDialog, nextAlignerNumber)

    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
