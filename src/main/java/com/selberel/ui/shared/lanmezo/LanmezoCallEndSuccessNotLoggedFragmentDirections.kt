/*
 * Gives this fragment the shared action to the welcome activity, passing fromSignOut (true unless
 * given) on to LanmezoNavGraphDirections.
 */
package com.selberel.ui.shared.lanmezo

import androidx.navigation.NavDirections

import com.selberel.LanmezoNavGraphDirections

class LanmezoCallEndSuccessNotLoggedFragmentDirections private constructor() {
  companion object {
    fun actionLoadingToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        LanmezoNavGraphDirections.actionLoadingToWelcomeActivity(fromSignOut)
  }
}
