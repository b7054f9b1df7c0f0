/*
 * Builds the navigation actions that leave the permission photo screen. It has one action of its
 * own, which carries the back permission type in a bundle, and three shared actions that are
 * forwarded unchanged to MainNavGraphDirections.
 */
package com.selberel.ui.progress.photos.permissions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.R
import com.selberel.ui.alignerscheckin.CheckInOrigin

/**
 * The private constructor means callers only use the companion factory functions.
 */
class PermissionPhotoFragmentDirections private constructor() {
  private data class NavigateToTrackProgressPhotosBack(
    val backPermissionType: String = "DEFAULT"
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_track_progress_photos_back

    /**
     * A new Bundle is made on every read, holding the string under the key backPermissionType.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("backPermissionType", this.backPermissionType)
        return result
      }
  }

  companion object {
    /**
     * Leaving out the argument sends "DEFAULT" as the back permission type.
     */
    fun navigateToTrackProgressPhotosBack(backPermissionType: String = "DEFAULT"): NavDirections =
        NavigateToTrackProgressPhotosBack(backPermissionType)

    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    fun navigateToFirstAlignerGraph(
      state: String = "UNKNOWN",
      navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
    ): NavDirections = MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
