/*
 * Supplies the app settings screen's navigation targets by forwarding each call to the matching
 * MainNavGraphDirections factory, so the screen reuses the graph-wide actions and their defaults.
 */
package com.selberel.ui.profile.appsettings

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

/**
 * The private constructor means these directions are only reached through the companion functions.
 */
class AppSettingsFragmentDirections private constructor() {
  companion object {
    public fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * With no arguments, the state is "UNKNOWN" and the origin is CheckInOrigin.DEFAULT.
     */
    public fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin: CheckInOrigin =
        CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    public fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
