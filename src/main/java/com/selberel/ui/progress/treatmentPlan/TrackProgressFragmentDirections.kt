/*
 * Builds the NavDirections objects the track-progress screen uses to navigate, each pairing an
 * action id with a Bundle of arguments. The companion's factory methods fill in default argument
 * values and return private data classes, which build their Bundle fresh each time arguments is
 * read. Two of the actions are handed over to MainNavGraphDirections. The receiving destinations
 * must read the same Bundle keys that are written here.
 */
package com.selberel.ui.progress.treatmentPlan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.R
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

class TrackProgressFragmentDirections private constructor() {
    companion object {
        /**
         * With no arguments, this sends state "UNKNOWN" and origin CheckInOrigin.DEFAULT.
         */
        fun navigateToFirstAlignerGraph(
            state: String = "UNKNOWN",
            navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
        ): NavDirections = NavigateToFirstAlignerGraph(state, navigationOrigin)

        fun navigateToPhotosProgressFragment(
            backPermissionType: String = "DEFAULT"
        ): NavDirections = NavigateToPhotosProgressFragment(backPermissionType)

        /**
         * fromSignOut defaults to true, so a bare call behaves as a sign-out.
         */
        fun actionAppToWelcomeActivity(
            fromSignOut: Boolean = true
        ): NavDirections = MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

        fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
    }

    /**
     * Being a data class, two directions with equal arguments compare equal.
     */
    private data class NavigateToFirstAlignerGraph(
        val state: String = "UNKNOWN",
        val navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_first_aligner_graph

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("state", this.state)
                // CheckInOrigin is stored as a Parcelable if its class implements it, and
                // otherwise as a Serializable. If it implements neither, no navigationOrigin key
                // is written.
                if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
                    result.putParcelable("navigationOrigin", this.navigationOrigin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
                    result.putSerializable("navigationOrigin", this.navigationOrigin as Serializable)
                }
                return result
            }
    }

    private data class NavigateToPhotosProgressFragment(
        val backPermissionType: String = "DEFAULT"
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_photos_progress_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("backPermissionType", this.backPermissionType)
                return result
            }
    }
}
