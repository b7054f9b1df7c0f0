/*
 * Builds NavDirections for leaving the slider screen. A private data class packs the
 * confirmation-screen arguments into a Bundle under fixed keys. The companion exposes a factory
 * for that class and hands the welcome-activity action off to the graph-level directions. The
 * private constructor means this class is never instantiated and serves only as a holder for the
 * companion factories.
 */
package com.selberel.ui.alignerscheckin.whattoexpect

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selberel.FirstAlignerNavGraphDirections
import com.selberel.R

class WhatToExpectSliderFragmentDirections private constructor() {
  private data class NavigateToCheckInConfirmationFragment(val contentfulId: String = "",
                                                     val nextAlignerNumber: String = " ",
                                                     val showAlertDialog: Boolean = false) :
      NavDirections {
    override val actionId: Int get() = R.id.navigate_to_check_in_confirmation_fragment

    /**
     * Builds a new Bundle on every call and always writes all three keys, so defaults are sent
     * when no values are given. The fragment's button does not use this and builds its own Bundle
     * with only the contentfulId key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("contentfulId", this.contentfulId)
      result.putString("nextAlignerNumber", this.nextAlignerNumber)
      result.putBoolean("showAlertDialog", this.showAlertDialog)
      return result
    }
  }

  companion object {
    fun navigateToCheckInConfirmationFragment(
      contentfulId: String = "",
      nextAlignerNumber: String = " ",
      showAlertDialog: Boolean = false
    ): NavDirections =
        NavigateToCheckInConfirmationFragment(contentfulId, nextAlignerNumber, showAlertDialog)

    /**
     * fromSignOut defaults to true here and is passed on unchanged.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true) =
        FirstAlignerNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
  }
}
