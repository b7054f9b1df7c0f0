/*
 * Builds the navigation actions that leave the splash screen, each pairing a fixed action id with
 * a Bundle of arguments. The constructor and action classes are private, so the companion's
 * factory functions are the only way to get them, typed as plain NavDirections. Each action's
 * arguments getter builds a fresh Bundle on every read, copying the data class fields under string
 * keys.
 */
package com.selberel.ui.welcome.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

class SplashFragmentDirections private constructor() {
    companion object {
        /**
         * With no arguments this sends state "UNKNOWN", the DEFAULT origin and an empty first
         * name.
         */
        fun actionToSplashFragmentToMainActivity(
            state: String = "UNKNOWN",
            navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT,
            patientFirstName: String = "",
        ): NavDirections = ActionToSplashFragmentToMainActivity(state, navigationOrigin, patientFirstName)

        fun actionSplashFragmentToAlertDialogFragment(
            contentfulData: ViewAlert,
            closeButton: Boolean = false,
            isCancelable: Boolean = false,
            buttonAction: String = "",
        ): NavDirections =
            ActionSplashFragmentToAlertDialogFragment(
                contentfulData,
                closeButton,
                isCancelable,
                buttonAction,
            )

        /**
         * The default updateType is a fixed string that is passed through unchanged.
         */
        fun actionSplashFragmentToUpdateAlert(updateType: String = "7JwVDxwCnnvKp9UAyCpfog"): NavDirections = ActionSplashFragmentToUpdateAlert(updateType)

        /**
         * This destination takes no arguments, so an action-only direction with just the id is
         * enough.
         */
        fun actionSplashFragmentToSliderOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_fragment_to_slider_onboarding)
    }

    private data class ActionToSplashFragmentToMainActivity(
        val state: String = "UNKNOWN",
        val navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT,
        val patientFirstName: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_splash_fragment_to_main_activity

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("state", this.state)
                // Picks how to store the origin by checking its class at runtime: Parcelable wins,
                // then Serializable. If it is neither, the key is left out of the Bundle and
                // nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
                    result.putParcelable("navigationOrigin", this.navigationOrigin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
                    result.putSerializable("navigationOrigin", this.navigationOrigin as Serializable)
                }
                result.putString("patientFirstName", this.patientFirstName)
                return result
            }
    }

    private data class ActionSplashFragmentToAlertDialogFragment(
        val contentfulData: ViewAlert,
        val closeButton: Boolean = false,
        val isCancelable: Boolean = false,
        val buttonAction: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_fragment_to_alertDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same Parcelable-then-Serializable check as for the origin, but here a type that
                // is neither throws UnsupportedOperationException when arguments is read, instead
                // of leaving out the dialog content.
                if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
                    result.putParcelable("contentfulData", this.contentfulData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
                    result.putSerializable("contentfulData", this.contentfulData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ViewAlert::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // These are stored whether or not they were given, so the dialog always receives
                // them. When they are not given, it gets false, false and an empty action string.
                result.putBoolean("closeButton", this.closeButton)
                result.putBoolean("isCancelable", this.isCancelable)
                result.putString("buttonAction", this.buttonAction)
                return result
            }
    }

    private data class ActionSplashFragmentToUpdateAlert(val updateType: String = "7JwVDxwCnnvKp9UAyCpfog") : NavDirections {
        override val actionId: Int = R.id.action_splash_fragment_to_update_alert

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The only argument is the update type, which goes in as a plain string.
                result.putString("updateType", this.updateType)
                return result
            }
    }
}
