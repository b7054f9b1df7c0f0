/*
 * Builds the navigation action from the fit satisfaction screen to the generic radio-button
 * screen, with the next question's id packed into its arguments.
 */
package com.selberel.ui.smilecheckin.fitsatisfaction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selberel.R

class SciFitSatisfactionFragmentDirections private constructor() {
  companion object {
    fun actionSciFitSatisfactionFragmentToSciGenericRadioButtonFragment(extraQuestionId: Int):
        NavDirections =
        ActionSciFitSatisfactionFragmentToSciGenericRadioButtonFragment(extraQuestionId)
  }

  /**
   * Private, so instances come only from the companion factory. Being a data class, two actions
   * with the same id are equal.
   */
  private data class ActionSciFitSatisfactionFragmentToSciGenericRadioButtonFragment(
    val extraQuestionId: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_sci_fit_satisfaction_fragment_to_sci_generic_radio_button_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads the id under this key. For example, id 12 gives a bundle holding
        // extraQuestionId=12.
        result.putInt("extraQuestionId", this.extraQuestionId)
        return result
      }
  }
}
