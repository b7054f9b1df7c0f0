/*
 * Builds the navigation actions that leave the onboarding screen. Each companion factory returns a
 * NavDirections: actionId names the nav graph action, and arguments packs the values into a Bundle
 * under fixed keys that the destination reads back. The home and alert-dialog actions are private
 * data classes, so callers can only create them through the companion functions. The auth action
 * carries no arguments.
 */
package com.selberel.ui.welcome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

class WelcomeFragmentDirections private constructor() {
    /**
     * The defaults here ("UNKNOWN", CheckInOrigin.DEFAULT, an empty name) match the factory's
     * defaults, so leaving out an argument gives the same bundle either way.
     */
    private data class ActionOnboardingToHome(
        val state: String = "UNKNOWN",
        val navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT,
        val patientFirstName: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboarding_to_home

        /**
         * A new Bundle is built on every read, so later reads never share state with earlier ones.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("state", this.state)
                // The type is checked at runtime to pick the Bundle writer: Parcelable goes
                // through putParcelable, otherwise Serializable goes through putSerializable. If
                // CheckInOrigin is neither, nothing is stored under "navigationOrigin".
                if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
                    result.putParcelable("navigationOrigin", this.navigationOrigin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
                    result.putSerializable(
                        "navigationOrigin",
                        this.navigationOrigin as Serializable
                    )
                }
                result.putString("patientFirstName", this.patientFirstName)
                return result
            }
    }

    /**
     * contentfulData has no default, so every call to the factory must supply it.
     */
    private data class ActionOnboardingFragmentToAlertDialogFragment(
        val contentfulData: ViewAlert,
        val closeButton: Boolean = false,
        val isCancelable: Boolean = false,
        val buttonAction: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboarding_fragment_to_alertDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
                    result.putParcelable("contentfulData", this.contentfulData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
                    result.putSerializable(
                        "contentfulData",
                        this.contentfulData as Serializable
                    )
                } else {
                    // This is thrown when arguments is read, usually during navigate, and not when
                    // the directions object is created.
                    throw UnsupportedOperationException(
                        ViewAlert::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("closeButton", this.closeButton)
                result.putBoolean("isCancelable", this.isCancelable)
                result.putString("buttonAction", this.buttonAction)
                return result
            }
    }

    companion object {
        fun actionOnboardingToHome(
            state: String = "UNKNOWN",
            navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT,
            patientFirstName: String = ""
        ): NavDirections = ActionOnboardingToHome(state, navigationOrigin, patientFirstName)

        fun actionOnboardingFragmentToAlertDialogFragment(
            contentfulData: ViewAlert,
            closeButton: Boolean = false,
            isCancelable: Boolean = false,
            buttonAction: String = ""
        ): NavDirections = ActionOnboardingFragmentToAlertDialogFragment(
            contentfulData,
            closeButton,
            isCancelable,
            buttonAction
        )

        /**
         * With no arguments, ActionOnlyNavDirections just wraps the action id and gives an empty
         * bundle.
         */
        fun actionOnBoardingFragmentToAuthFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_on_boarding_fragment_to_authFragment)
    }
}
