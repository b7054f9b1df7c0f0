/*
 * Builds the navigation actions that leave the aligner number and date screen, each as a
 * NavDirections holding a destination action id and an argument Bundle. Callers use the companion
 * factories, while the private data classes hold the values and build a fresh Bundle each time
 * arguments is read. The confirmation and fit assessment screens both get the next aligner number
 * and whether to show an alert. The timed-out dialog gets a ViewAlert payload plus its button
 * settings.
 */
package com.selberel.ui.alignerscheckin.alignernumberdate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewAlert
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so callers use only the
 * companion functions.
 */
class AlignerNumberDateFragmentDirections private constructor() {
  private data class NavigateToConfirmationFragment(
    val contentfulId: String = "",
    val nextAlignerNumber: String =  " ",
    val showAlertDialog: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_confirmation_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Bundle keys are the names the destination reads its arguments by, so renaming one here
        // breaks that lookup.
        result.putString("contentfulId", this.contentfulId)
        result.putString("nextAlignerNumber", this.nextAlignerNumber)
        result.putBoolean("showAlertDialog", this.showAlertDialog)
        return result
      }
  }

  private data class NavigateToAssesFitFragment(
    val showAlertDialog: Boolean = false,
    val nextAlignerNumber: String = " "
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_asses_fit_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showAlertDialog", this.showAlertDialog)
        result.putString("nextAlignerNumber", this.nextAlignerNumber)
        return result
      }
  }

  private data class NavigateToTimedOutAlertDialog(
    val contentfulData: ViewAlert,
    val closeButton: Boolean = false,
    val isCancelable: Boolean = false,
    val buttonAction: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_timed_out_alert_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen at runtime from the ViewAlert class. If that class is neither
        // Parcelable nor Serializable, reading arguments throws instead of navigating.
        if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          result.putParcelable("contentfulData", this.contentfulData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          result.putSerializable("contentfulData", this.contentfulData as Serializable)
        } else {
          throw UnsupportedOperationException(ViewAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("closeButton", this.closeButton)
        result.putBoolean("isCancelable", this.isCancelable)
        result.putString("buttonAction", this.buttonAction)
        return result
      }
  }

  companion object {
    fun navigateToConfirmationFragment(
      contentfulId: String = "",
      nextAlignerNumber: String = " ",
      showAlertDialog: Boolean = false
    ): NavDirections =
        NavigateToConfirmationFragment(contentfulId, nextAlignerNumber, showAlertDialog)

    /**
     * As in the confirmation action, the default next aligner number is a single space, not an
     * empty string.
     */
    fun navigateToAssesFitFragment(showAlertDialog: Boolean = false, nextAlignerNumber: String =
        " "): NavDirections = NavigateToAssesFitFragment(showAlertDialog, nextAlignerNumber)

    fun navigateToTimedOutAlertDialog(
      contentfulData: ViewAlert,
      closeButton: Boolean = false,
      isCancelable: Boolean = false,
      buttonAction: String = ""
    ): NavDirections = NavigateToTimedOutAlertDialog(contentfulData, closeButton, isCancelable,
        buttonAction)

    /**
     * No arguments are attached, and only the action id is sent.
     */
    fun navigateFromNumberDateToIssueResolved(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_from_number_date_to_issue_resolved)

    /**
     * Delegates to the graph-level action, so sign-out is assumed unless false is passed.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
