/*
 * Builds the navigation action to the welcome activity, carrying a fromSignOut flag that defaults
 * to true.
 */
package com.selberel

import android.os.Bundle
import androidx.navigation.NavDirections

class FirstAlignerNavGraphDirections private constructor() {
  private data class ActionAppToWelcomeActivity(
    val fromSignOut: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_app_to_welcome_activity

    override val arguments: Bundle get() {
      val result = Bundle()
      // The flag travels in the bundle under the key fromSignOut.
      result.putBoolean("fromSignOut", this.fromSignOut)
      return result
    }
  }

  companion object {
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        ActionAppToWelcomeActivity(fromSignOut)
  }
}
