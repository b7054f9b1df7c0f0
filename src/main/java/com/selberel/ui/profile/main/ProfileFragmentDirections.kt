/*
 * Builds the NavDirections the profile screen hands to a NavController, each pairing a destination
 * action id with an argument Bundle. Action-only routes carry no arguments. Two private data
 * classes pack typed arguments into a Bundle when `arguments` is read. The last three factories
 * pass straight to MainNavGraphDirections, so those routes resolve through the main graph's shared
 * actions.
 */
package com.selberel.ui.profile.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.local.User
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

/**
 * The private constructor means nothing creates an instance; callers use only the companion
 * factories.
 */
class ProfileFragmentDirections private constructor() {
  private data class NavigateToAccountInformation(
    val userProfileModel: User? = null
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_account_information

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the User class, not the value, so a null userProfileModel is still
        // written under the key when User is Parcelable or Serializable; if User is neither, the
        // key is simply left out.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("userProfileModel", this.userProfileModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("userProfileModel", this.userProfileModel as Serializable?)
        }
        return result
      }
  }

  private data class ActionProfileFragmentToAlertDialogFragment(
    val contentfulData: ViewAlert,
    val closeButton: Boolean = false,
    val isCancelable: Boolean = false,
    val buttonAction: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_fragment_to_alert_dialog_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // contentfulData is non-null here. If ViewAlert is neither Parcelable nor Serializable,
        // reading `arguments` throws, which happens when navigating rather than when the
        // directions object is built.
        if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          result.putParcelable("contentfulData", this.contentfulData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          result.putSerializable("contentfulData", this.contentfulData as Serializable)
        } else {
          throw UnsupportedOperationException(ViewAlert::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        // All three flags are always written, so the dialog receives false, false and "" when the
        // caller leaves them at their defaults.
        result.putBoolean("closeButton", this.closeButton)
        result.putBoolean("isCancelable", this.isCancelable)
        result.putString("buttonAction", this.buttonAction)
        return result
      }
  }

  companion object {
    fun navigateToAccountInformation(userProfileModel: User? = null): NavDirections =
        NavigateToAccountInformation(userProfileModel)

    fun navigateToTreatmentPlan(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_treatment_plan)

    fun navigateToAppSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_app_settings)

    fun navigateToSmilePay(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_smile_pay)

    fun navigateToFullPay(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_full_pay)

    fun navigateToAllianz(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_allianz)

    fun navigateToHfdPay(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_hfd_pay)

    fun navigateToLegal(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_legal)

    fun actionProfileFragmentToAlertDialogFragment(
      contentfulData: ViewAlert,
      closeButton: Boolean = false,
      isCancelable: Boolean = false,
      buttonAction: String = ""
    ): NavDirections = ActionProfileFragmentToAlertDialogFragment(contentfulData, closeButton,
        isCancelable, buttonAction)

    /**
     * fromSignOut defaults to true, so a call with no argument marks the move to the welcome
     * screen as a sign-out.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * Without arguments, state is the string "UNKNOWN" and the origin is CheckInOrigin.DEFAULT.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin: CheckInOrigin =
        CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections =
        MainNavGraphDirections.navigateToHomeFragment()
  }
}
