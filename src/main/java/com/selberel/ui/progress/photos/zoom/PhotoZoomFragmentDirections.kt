/*
 * Gives this screen its navigation actions: each one passes its arguments to the matching
 * MainNavGraphDirections action and returns the NavDirections that action builds.
 */
package com.selberel.ui.progress.photos.zoom

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class PhotoZoomFragmentDirections private constructor() {
  companion object {
    fun actionAppToWelcomeActivity(
      fromSignOut: Boolean = true
    ): NavDirections = MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * Defaults state to "UNKNOWN" and origin to CheckInOrigin.DEFAULT when the caller passes
     * neither.
     */
    fun navigateToFirstAlignerGraph(
      state: String = "UNKNOWN",
      navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
    ): NavDirections = MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
