/*
 * Builds the navigation action toward the welcome activity, carrying a fromSignOut flag that
 * defaults to true.
 */
package com.selberel

import android.os.Bundle
import androidx.navigation.NavDirections

public class LanmezoNavGraphDirections private constructor() {
  private data class ActionLoadingToWelcomeActivity(
    public val fromSignOut: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loading_to_welcome_activity

    /**
     * A new Bundle is built on every read, holding fromSignOut under the key "fromSignOut".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromSignOut", this.fromSignOut)
        return result
      }
  }

  public companion object {
    public fun actionLoadingToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        ActionLoadingToWelcomeActivity(fromSignOut)
  }
}
