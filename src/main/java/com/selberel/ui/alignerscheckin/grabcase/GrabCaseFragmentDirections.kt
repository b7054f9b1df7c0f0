/*
 * Exposes the graph-wide action to the welcome activity from this screen, with fromSignOut
 * defaulting to true.
 */
package com.selberel.ui.alignerscheckin.grabcase

import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections

class GrabCaseFragmentDirections private constructor() {
  companion object {
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
