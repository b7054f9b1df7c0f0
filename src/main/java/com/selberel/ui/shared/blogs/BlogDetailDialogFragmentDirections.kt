/*
 * Lists the navigation actions available from the blog detail dialog. Each one passes its
 * arguments, defaults included, to the matching action in MainNavGraphDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.selberel.ui.shared.blogs

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

public class BlogDetailDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    public fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin: CheckInOrigin
        = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    public fun navigateToHomeFragment(): NavDirections =
        MainNavGraphDirections.navigateToHomeFragment()
  }
}
