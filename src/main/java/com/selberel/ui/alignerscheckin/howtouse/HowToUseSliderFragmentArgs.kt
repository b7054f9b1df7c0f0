/*
 * Carries the single optional showAlertDialog flag and converts it to and from a Bundle or a
 * SavedStateHandle under the key "showAlertDialog". Both readers fall back to false when the key
 * is missing, so a destination reached without arguments never opens the dialog.
 */
package com.selberel.ui.alignerscheckin.howtouse

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HowToUseSliderFragmentArgs(
  val showAlertDialog: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showAlertDialog", this.showAlertDialog)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showAlertDialog", this.showAlertDialog)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HowToUseSliderFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(HowToUseSliderFragmentArgs::class.java.classLoader)
      val __showAlertDialog : Boolean
      if (bundle.containsKey("showAlertDialog")) {
        __showAlertDialog = bundle.getBoolean("showAlertDialog")
      } else {
        __showAlertDialog = false
      }
      return HowToUseSliderFragmentArgs(__showAlertDialog)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HowToUseSliderFragmentArgs {
      val __showAlertDialog : Boolean?
      if (savedStateHandle.contains("showAlertDialog")) {
        __showAlertDialog = savedStateHandle["showAlertDialog"]
        // A present key that holds null is rejected because the flag is a non-null Boolean. Only
        // an absent key falls back to false.
        if (__showAlertDialog == null) {
          throw IllegalArgumentException("Argument \"showAlertDialog\" of type boolean does not support null values")
        }
      } else {
        __showAlertDialog = false
      }
      return HowToUseSliderFragmentArgs(__showAlertDialog)
    }
  }
}
