/*
 * Builds the navigation actions that lead out of the loading screen, each as a NavDirections
 * holding an action id and an argument bundle for NavController. Only the normal end-of-call
 * action carries an argument, and the welcome action is delegated to LanmezoNavGraphDirections.
 */
package com.selberel.ui.shared.lanmezo

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.R
import com.selberel.LanmezoNavGraphDirections

class LanmezoLoadingCallFragmentDirections private constructor() {
  private data class ActionLoadingToLanmezoCallEndNormalFragment(
    val showSuccessMessage: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_loading_to_lanmezo_call_end_normal_fragment

    /**
     * A new bundle is built on each call and the flag is stored under "show_success_message". The
     * default is false, so calling the factory without an argument gives the same bundle as
     * passing false.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("show_success_message", this.showSuccessMessage)
      return result
    }
  }

  companion object {
    fun actionLoadingToWelcomeActivity(fromSignOut: Boolean = true):
        NavDirections = LanmezoNavGraphDirections.actionLoadingToWelcomeActivity(fromSignOut)

    fun actionLoadingToLanmezoCallEndNormalFragment(showSuccessMessage: Boolean = false):
        NavDirections = ActionLoadingToLanmezoCallEndNormalFragment(showSuccessMessage)

    fun actionLoadingToLanmezoCallEndSuccessNotLoggedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loading_to_lanmezo_call_end_success_not_logged_fragment)
  }
}
