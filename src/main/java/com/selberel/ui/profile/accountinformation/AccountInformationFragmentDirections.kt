/*
 * Builds the navigation actions available from the account information screen. Three of them
 * forward to the main graph's shared actions with the same defaults. The alert action wraps its
 * four values in a private NavDirections whose arguments getter packs them into a fresh Bundle on
 * every read. Callers only receive the NavDirections interface, so the concrete class and its
 * bundle keys stay inside this file.
 */
package com.selberel.ui.profile.accountinformation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

class AccountInformationFragmentDirections private constructor() {
  private data class ActionAccountInfoToAlertDialogFragment(
    val contentfulData: ViewAlert,
    val closeButton: Boolean = false,
    val isCancelable: Boolean = false,
    val buttonAction: String = ""
  ) : NavDirections {
    /**
     * The navigation controller uses this resource id to find the alert destination for the
     * action.
     */
    override val actionId: Int = R.id.action_account_info_to_alertDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // contentfulData is required, so a ViewAlert type that is neither Parcelable nor
        // Serializable throws here instead of being left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          result.putParcelable("contentfulData", this.contentfulData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          result.putSerializable("contentfulData", this.contentfulData as Serializable)
        } else {
          throw UnsupportedOperationException(ViewAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flags and buttonAction are always written, so the receiving side reads false or an
        // empty string when the caller kept the defaults.
        result.putBoolean("closeButton", this.closeButton)
        result.putBoolean("isCancelable", this.isCancelable)
        result.putString("buttonAction", this.buttonAction)
        return result
      }
  }

  companion object {
    /**
     * Passes fromSignOut = true unless the caller says otherwise.
     */
    public fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * Forwards state as the literal "UNKNOWN" and origin as CheckInOrigin.DEFAULT when the caller
     * omits them.
     */
    public fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin: CheckInOrigin
        = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    public fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()

    /**
     * @param closeButton whether the alert shows a close button
     * @param isCancelable whether the alert can be cancelled by the user
     */
    public fun actionAccountInfoToAlertDialogFragment(
      contentfulData: ViewAlert,
      closeButton: Boolean = false,
      isCancelable: Boolean = false,
      buttonAction: String = ""
    ): NavDirections = ActionAccountInfoToAlertDialogFragment(contentfulData, closeButton,
        isCancelable, buttonAction)
  }
}
