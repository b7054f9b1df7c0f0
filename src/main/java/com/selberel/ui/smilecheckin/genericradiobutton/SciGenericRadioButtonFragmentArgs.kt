/*
 * Holds the single required integer question id for the radio-button screen and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "extraQuestionId". Both readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default value.
 */
package com.selberel.ui.smilecheckin.genericradiobutton

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SciGenericRadioButtonFragmentArgs(
  val extraQuestionId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("extraQuestionId", this.extraQuestionId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("extraQuestionId", this.extraQuestionId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SciGenericRadioButtonFragmentArgs {
      bundle.classLoader = SciGenericRadioButtonFragmentArgs::class.java.classLoader
      val __extraQuestionId : Int
      if (bundle.containsKey("extraQuestionId")) {
        // For an absent key, getInt would return 0. The containsKey check above is what turns a
        // missing id into an error instead of a silent question id of 0.
        __extraQuestionId = bundle.getInt("extraQuestionId")
      } else {
        throw IllegalArgumentException("Required argument \"extraQuestionId\" is missing and does not have an android:defaultValue")
      }
      return SciGenericRadioButtonFragmentArgs(__extraQuestionId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SciGenericRadioButtonFragmentArgs {
      val __extraQuestionId : Int?
      if (savedStateHandle.contains("extraQuestionId")) {
        // The handle stores values untyped, so a key that is present but holds null is rejected
        // separately from a missing key.
        __extraQuestionId = savedStateHandle["extraQuestionId"]
        if (__extraQuestionId == null) {
          throw IllegalArgumentException("Argument \"extraQuestionId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"extraQuestionId\" is missing and does not have an android:defaultValue")
      }
      return SciGenericRadioButtonFragmentArgs(__extraQuestionId)
    }
  }
}
