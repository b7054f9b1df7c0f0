/*
 * Gives the legal fragment its navigation actions by forwarding each call to the main graph's
 * shared directions with the same arguments. The private constructor leaves only the companion
 * functions in use.
 */
package com.selberel.ui.profile.legal

import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin

public class LegalFragmentDirections private constructor() {
  public companion object {
    public fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * When a caller leaves these out, the state is "UNKNOWN" and the origin is
     * CheckInOrigin.DEFAULT.
     */
    public fun navigateToFirstAlignerGraph(state: String = "UNKNOWN",
        navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
        MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    public fun navigateToHomeFragment(): NavDirections =
        MainNavGraphDirections.navigateToHomeFragment()
  }
}
