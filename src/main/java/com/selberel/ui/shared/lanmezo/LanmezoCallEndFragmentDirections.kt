/*
 * Gives this fragment the graph-wide action to the welcome activity by delegating to
 * LanmezoNavGraphDirections, with fromSignOut true unless the caller passes a value.
 */
package com.selberel.ui.shared.lanmezo

import androidx.navigation.NavDirections

import com.selberel.LanmezoNavGraphDirections

class LanmezoCallEndFragmentDirections private constructor() {
  companion object {
    fun actionLoadingToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        LanmezoNavGraphDirections.actionLoadingToWelcomeActivity(fromSignOut)
  }
}
