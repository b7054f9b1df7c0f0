/*
 * Builds typed navigation actions out of the aligner details screen. Each private data class holds
 * a fixed action id and builds its argument Bundle from its fields. Because the classes and the
 * outer constructor are private, the companion factories are the only way to get these objects.
 * Bundle keys must match the argument names the destination reads.
 */
package com.selberel.ui.alignerscheckin.alignerdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewAlert
import java.io.Serializable

/**
 * The private constructor means this class is never created; only its companion functions are
 * used.
 */
class AlignerCheckInDetailsFragmentDirections private constructor() {
  private data class NavigateToAlignerCheckInHowToUseFragment(
    val showAlertDialog: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_aligner_check_in_how_to_use_fragment

    /**
     * The getter builds a new Bundle on every read, so changes to one returned Bundle never reach
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showAlertDialog", this.showAlertDialog)
        return result
      }
  }

  /**
   * When no state is given, the literal string "UNKNOWN" is sent.
   */
  private data class NavigateAlignerDetailsToAlignerCheckInAlignerNumberFragment(
    val state: String = "UNKNOWN"
  ) : NavDirections {
    override val actionId: Int =
        R.id.navigate_aligner_details_to_aligner_check_in_aligner_number_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("state", this.state)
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
      @Suppress("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // This picks the put method at run time from ViewAlert's class. Parcelable is checked
        // first, so a type that implements both is sent as Parcelable. A type that implements
        // neither throws when arguments is read, not when the direction is built.
        if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          result.putParcelable("contentfulData", this.contentfulData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          result.putSerializable("contentfulData", this.contentfulData as Serializable)
        } else {
          throw UnsupportedOperationException(ViewAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flags and the button action always go into the Bundle, using their defaults of
        // false, false and an empty string unless the caller passes values.
        result.putBoolean("closeButton", this.closeButton)
        result.putBoolean("isCancelable", this.isCancelable)
        result.putString("buttonAction", this.buttonAction)
        return result
      }
  }

  companion object {
    public fun navigateToAlignerCheckInHowToUseFragment(showAlertDialog: Boolean = false):
        NavDirections = NavigateToAlignerCheckInHowToUseFragment(showAlertDialog)

    public fun
        navigateAlignerDetailsToAlignerCheckInAlignerNumberFragment(state: String = "UNKNOWN"):
        NavDirections = NavigateAlignerDetailsToAlignerCheckInAlignerNumberFragment(state)

    public fun navigateToTimedOutAlertDialog(
      contentfulData: ViewAlert,
      closeButton: Boolean = false,
      isCancelable: Boolean = false,
      buttonAction: String = ""
    ): NavDirections = NavigateToTimedOutAlertDialog(contentfulData, closeButton, isCancelable,
        buttonAction)

    /**
     * Hands off to the graph-level action so this screen can reach the welcome activity too.
     * Unlike the other flags, fromSignOut defaults to true.
     */
    public fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
