/*
 * Holds the two navigation arguments of the assess-fit screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. Both read methods fall back to false
 * and a single space when a key is absent. They throw IllegalArgumentException when a key is
 * present but holds null. So writing with toBundle or toSavedStateHandle and reading back with the
 * matching method gives an equal instance.
 */
package com.selberel.ui.alignerscheckin.assessfit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AssessFitFragmentArgs(
  val showAlertDialog: Boolean = false,
  val nextAlignerNumber: String = " "
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showAlertDialog", this.showAlertDialog)
    result.putString("nextAlignerNumber", this.nextAlignerNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showAlertDialog", this.showAlertDialog)
    result.set("nextAlignerNumber", this.nextAlignerNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AssessFitFragmentArgs {
      bundle.setClassLoader(AssessFitFragmentArgs::class.java.classLoader)
      val __showAlertDialog : Boolean
      if (bundle.containsKey("showAlertDialog")) {
        __showAlertDialog = bundle.getBoolean("showAlertDialog")
      } else {
        __showAlertDialog = false
      }
      val __nextAlignerNumber : String?
      if (bundle.containsKey("nextAlignerNumber")) {
        __nextAlignerNumber = bundle.getString("nextAlignerNumber")
        // A key that is present with a null value is rejected instead of defaulted, because the
        // property is non-null. For example, putString("nextAlignerNumber", null) makes this
        // throw, while a missing key yields " ".
        if (__nextAlignerNumber == null) {
          throw IllegalArgumentException("Argument \"nextAlignerNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __nextAlignerNumber = " "
      }
      return AssessFitFragmentArgs(__showAlertDialog, __nextAlignerNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssessFitFragmentArgs {
      val __showAlertDialog : Boolean?
      if (savedStateHandle.contains("showAlertDialog")) {
        __showAlertDialog = savedStateHandle["showAlertDialog"]
        // SavedStateHandle stores the Boolean boxed, so a stored null can reach this point. It is
        // rejected because the property cannot hold null.
        if (__showAlertDialog == null) {
          throw IllegalArgumentException("Argument \"showAlertDialog\" of type boolean does not support null values")
        }
      } else {
        __showAlertDialog = false
      }
      val __nextAlignerNumber : String?
      if (savedStateHandle.contains("nextAlignerNumber")) {
        __nextAlignerNumber = savedStateHandle["nextAlignerNumber"]
        if (__nextAlignerNumber == null) {
          throw IllegalArgumentException("Argument \"nextAlignerNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __nextAlignerNumber = " "
      }
      return AssessFitFragmentArgs(__showAlertDialog, __nextAlignerNumber)
    }
  }
}
