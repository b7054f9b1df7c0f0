/*
 * Builds navigation directions out of the hygiene-tips screen. The companion factory wraps the
 * arguments in a NavDirections whose action id and argument bundle are read by the navigation
 * library, and it forwards the welcome-activity action to the graph-level directions.
 */
package com.selberel.ui.alignerscheckin.hygienetips

import android.os.Bundle

import androidx.navigation.NavDirections

import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class HygieneTipsFragmentDirections private constructor() {
  /**
   * As a data class it compares by argument values; its defaults, false and a single space, match
   * those of the companion factory.
   */
  private data class NavigateToAssesFitFragment(
    val showAlertDialog: Boolean = false,
    val nextAlignerNumber: String = " "
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_asses_fit_fragment

    /**
     * A new Bundle is built on every read, keyed by the two argument names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showAlertDialog", this.showAlertDialog)
        result.putString("nextAlignerNumber", this.nextAlignerNumber)
        return result
      }
  }

  companion object {
    fun navigateToAssesFitFragment(showAlertDialog: Boolean = false, nextAlignerNumber: String =
        " "):
        NavDirections = NavigateToAssesFitFragment(showAlertDialog, nextAlignerNumber)

    /**
     * fromSignOut defaults to true here; the action itself comes from
     * FirstAlignerNavGraphDirections.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
