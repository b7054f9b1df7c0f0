/*
 * Exposes navigation actions for the blog post screen, each delegating to the main graph's
 * directions. The private constructor leaves only the companion functions usable.
 */
package com.selberel.ui.home

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

class BlogPostFragmentDirections private constructor() {
  companion object {
    public fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * The defaults are "UNKNOWN" and CheckInOrigin.DEFAULT when the caller passes nothing.
     */
    public fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin:
        CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections = MainNavGraphDirections.navigateToFirstAlignerGraph(state,
        navigationOrigin)

    public fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
