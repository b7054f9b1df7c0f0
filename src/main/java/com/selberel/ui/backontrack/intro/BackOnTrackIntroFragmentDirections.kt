/*
 * Builds the navigation actions that leave the back-on-track intro screen. Each private data class
 * pairs an action id with arguments packed into a Bundle under fixed string keys, and the
 * companion functions are the only way to create them, filling in defaults. The destination reads
 * the same keys, so key names and value types must match on both sides.
 */
package com.selberel.ui.backontrack.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewAlert
import java.io.Serializable

class BackOnTrackIntroFragmentDirections private constructor() {
  private data class NavigateToAlignerCheckInAlignerNumberFragmentBt(
    val state: String = "UNKNOWN"
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.navigate_to_aligner_check_in_aligner_number_fragment_bt

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so no caller shares or mutates
        // another's instance.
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
    override val actionId: Int
      get() = R.id.navigate_to_timed_out_alert_dialog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs at runtime on ViewAlert's class: it is stored as Parcelable if it
        // implements that, otherwise as Serializable, and any other type throws
        // UnsupportedOperationException when arguments is read, not when the direction is created.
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
    public fun navigateToAlignerCheckInAlignerNumberFragmentBt(state: String = "UNKNOWN"):
        NavDirections = NavigateToAlignerCheckInAlignerNumberFragmentBt(state)

    public fun navigateToTimedOutAlertDialog(
      contentfulData: ViewAlert,
      closeButton: Boolean = false,
      isCancelable: Boolean = false,
      buttonAction: String = ""
    ): NavDirections = NavigateToTimedOutAlertDialog(contentfulData, closeButton, isCancelable,
        buttonAction)

    /**
     * Returns the direction built by FirstAlignerNavGraphDirections, with fromSignOut defaulting
     * to true.
     */
    public fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
