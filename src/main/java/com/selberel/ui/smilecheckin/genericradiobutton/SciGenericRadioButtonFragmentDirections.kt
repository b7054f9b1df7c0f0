/*
 * Builds the two navigation actions this radio-button screen can take: a self action that carries
 * the next question id under "extraQuestionId", and an action with no arguments to the photo intro
 * screen.
 */
package com.selberel.ui.smilecheckin.genericradiobutton

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selberel.R

class SciGenericRadioButtonFragmentDirections private constructor() {
  /**
   * Being private, this class is reached only through the factory method below. Its arguments
   * getter builds a fresh Bundle on every read.
   */
  private data class ActionSciSelectAlignerSatisfactionFragmentSelf(
    val extraQuestionId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_sci_select_aligner_satisfaction_fragment_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("extraQuestionId", this.extraQuestionId)
        return result
      }
  }

  companion object {
    fun actionSciSelectAlignerSatisfactionFragmentSelf(extraQuestionId: Int): NavDirections =
        ActionSciSelectAlignerSatisfactionFragmentSelf(extraQuestionId)

    fun actionSciGenericRadioButtonFragmentToSciUploadPhotoIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sci_generic_radio_button_fragment_to_sciUploadPhotoIntroFragment)
  }
}
