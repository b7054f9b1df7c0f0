/*
 * Holds the single navigation action out of this screen. The action takes no arguments, so
 * ActionOnlyNavDirections wraps only its id. The private constructor means it is used only through
 * the companion function.
 */
package com.selberel.ui.smilecheckin.cameraNotEnabled

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.R

class SciCameraAccessNotEnabledFragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionSciCameraAccessNotEnabledFragmentToSciStretcherInstructionalFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_sciCameraAccessNotEnabledFragment_to_sciStretcherInstructionalFragment)
  }
}
