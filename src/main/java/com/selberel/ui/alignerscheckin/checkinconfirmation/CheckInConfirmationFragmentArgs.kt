/*
 * Holds the three navigation arguments of the check-in confirmation screen and converts them to
 * and from a `Bundle` or a `SavedStateHandle` under the same string keys. A key that is missing
 * falls back to the constructor default: `contentfulId` becomes empty, `nextAlignerNumber` becomes
 * a single space, and `showAlertDialog` becomes false. A key that is present but holds null throws
 * `IllegalArgumentException` instead of taking the default. So `toBundle` followed by `fromBundle`
 * gives back an equal object.
 */
package com.selberel.ui.alignerscheckin.checkinconfirmation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CheckInConfirmationFragmentArgs(
  val contentfulId: String = "",
  val nextAlignerNumber: String = " ",
  val showAlertDialog: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contentfulId", this.contentfulId)
    result.putString("nextAlignerNumber", this.nextAlignerNumber)
    result.putBoolean("showAlertDialog", this.showAlertDialog)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("contentfulId", this.contentfulId)
    result.set("nextAlignerNumber", this.nextAlignerNumber)
    result.set("showAlertDialog", this.showAlertDialog)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckInConfirmationFragmentArgs {
      // The class loader is set before any key is read, because reading may unparcel the bundle.
      bundle.setClassLoader(CheckInConfirmationFragmentArgs::class.java.classLoader)
      val __contentfulId : String
      // Key presence is checked first, so that an absent key, which takes the default, can be told
      // apart from a key that was stored as null, which throws.
      if (bundle.containsKey("contentfulId")) {
        __contentfulId = bundle.getString("contentfulId") ?: 
            throw IllegalArgumentException("Argument \"contentfulId\" is marked as non-null but was passed a null value.")
      } else {
        __contentfulId = ""
      }
      val __nextAlignerNumber : String
      if (bundle.containsKey("nextAlignerNumber")) {
        __nextAlignerNumber = bundle.getString("nextAlignerNumber") ?: 
            throw IllegalArgumentException("Argument \"nextAlignerNumber\" is marked as non-null but was passed a null value.")
      } else {
        // Uses the same single-space default as the constructor, so a bundle without this key
        // matches `CheckInConfirmationFragmentArgs()`.
        __nextAlignerNumber = " "
      }
      val __showAlertDialog : Boolean
      if (bundle.containsKey("showAlertDialog")) {
        // `getBoolean` returns a primitive and cannot yield null, so no null check is needed here.
        __showAlertDialog = bundle.getBoolean("showAlertDialog")
      } else {
        __showAlertDialog = false
      }
      return CheckInConfirmationFragmentArgs(__contentfulId, __nextAlignerNumber, __showAlertDialog)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CheckInConfirmationFragmentArgs {
      val __contentfulId : String?
      if (savedStateHandle.contains("contentfulId")) {
        // Indexing the handle returns an untyped value. It is assigned to a nullable `String` and
        // checked for null by hand.
        __contentfulId = savedStateHandle["contentfulId"]
        if (__contentfulId == null) {
          throw IllegalArgumentException("Argument \"contentfulId\" is marked as non-null but was passed a null value")
        }
      } else {
        __contentfulId = ""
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
      val __showAlertDialog : Boolean?
      if (savedStateHandle.contains("showAlertDialog")) {
        // A stored null is refused here too, because the property is a non-null `Boolean`.
        __showAlertDialog = savedStateHandle["showAlertDialog"]
        if (__showAlertDialog == null) {
          throw IllegalArgumentException("Argument \"showAlertDialog\" of type boolean does not support null values")
        }
      } else {
        __showAlertDialog = false
      }
      // Both read paths build the object in the same argument order as the constructor.
      return CheckInConfirmationFragmentArgs(__contentfulId, __nextAlignerNumber, __showAlertDialog)
    }
  }
}
