/*
 * Holds the dialog's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the same keys and defaults. contentfulData is required. closeButton and
 * isCancelable default to false, and buttonAction defaults to an empty string. ViewAlert is stored
 * as Parcelable or Serializable, whichever it implements, checked by reflection at run time. If it
 * is neither, every conversion throws UnsupportedOperationException.
 */
package com.selberel.ui.base

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selberel.data.model.contentful.base.ViewAlert
import java.io.Serializable

data class AlertDialogFragmentArgs(
  val contentfulData: ViewAlert,
  val closeButton: Boolean = false,
  val isCancelable: Boolean = false,
  val buttonAction: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
      result.putParcelable("contentfulData", this.contentfulData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
      result.putSerializable("contentfulData", this.contentfulData as Serializable)
    } else {
      throw UnsupportedOperationException(ViewAlert::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("closeButton", this.closeButton)
    result.putBoolean("isCancelable", this.isCancelable)
    result.putString("buttonAction", this.buttonAction)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
      // The cast cannot fail here, because the isAssignableFrom check above has just shown that
      // ViewAlert is Parcelable.
      result.set("contentfulData", this.contentfulData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
      result.set("contentfulData", this.contentfulData as Serializable)
    } else {
      throw UnsupportedOperationException(ViewAlert::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("closeButton", this.closeButton)
    result.set("isCancelable", this.isCancelable)
    result.set("buttonAction", this.buttonAction)
    return result
  }

  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlertDialogFragmentArgs {
      // Gives the bundle the app's class loader, so a stored Parcelable of an app class can be
      // read back.
      bundle.classLoader = AlertDialogFragmentArgs::class.java.classLoader
      val __contentfulData : ViewAlert?
      if (bundle.containsKey("contentfulData")) {
        // The type check is repeated on reading, so an unsupported ViewAlert fails with the same
        // exception whether the args are written or read.
        if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java) ||
            Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          __contentfulData = bundle.get("contentfulData") as ViewAlert?
        } else {
          throw UnsupportedOperationException(ViewAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing one, because the
        // property is non-null.
        if (__contentfulData == null) {
          throw IllegalArgumentException("Argument \"contentfulData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentfulData\" is missing and does not have an android:defaultValue")
      }
      // A missing boolean falls back to false. For example, a bundle holding only contentfulData
      // yields args with closeButton false, isCancelable false and buttonAction "".
      val __closeButton : Boolean
      if (bundle.containsKey("closeButton")) {
        __closeButton = bundle.getBoolean("closeButton")
      } else {
        __closeButton = false
      }
      val __isCancelable : Boolean
      if (bundle.containsKey("isCancelable")) {
        __isCancelable = bundle.getBoolean("isCancelable")
      } else {
        __isCancelable = false
      }
      val __buttonAction : String?
      if (bundle.containsKey("buttonAction")) {
        // An absent key gives the default "", but a key stored with a null string throws instead
        // of defaulting.
        __buttonAction = bundle.getString("buttonAction")
        if (__buttonAction == null) {
          throw IllegalArgumentException("Argument \"buttonAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        __buttonAction = ""
      }
      return AlertDialogFragmentArgs(__contentfulData, __closeButton, __isCancelable, __buttonAction)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertDialogFragmentArgs {
      val __contentfulData : ViewAlert?
      if (savedStateHandle.contains("contentfulData")) {
        if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java) ||
            Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
          __contentfulData = savedStateHandle.get<ViewAlert?>("contentfulData")
        } else {
          throw UnsupportedOperationException(ViewAlert::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__contentfulData == null) {
          throw IllegalArgumentException("Argument \"contentfulData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentfulData\" is missing and does not have an android:defaultValue")
      }
      val __closeButton : Boolean?
      if (savedStateHandle.contains("closeButton")) {
        __closeButton = savedStateHandle["closeButton"]
        if (__closeButton == null) {
          throw IllegalArgumentException("Argument \"closeButton\" of type boolean does not support null values")
        }
      } else {
        __closeButton = false
      }
      val __isCancelable : Boolean?
      if (savedStateHandle.contains("isCancelable")) {
        __isCancelable = savedStateHandle["isCancelable"]
        if (__isCancelable == null) {
          throw IllegalArgumentException("Argument \"isCancelable\" of type boolean does not support null values")
        }
      } else {
        __isCancelable = false
      }
      val __buttonAction : String?
      if (savedStateHandle.contains("buttonAction")) {
        __buttonAction = savedStateHandle["buttonAction"]
        if (__buttonAction == null) {
          throw IllegalArgumentException("Argument \"buttonAction\" is marked as non-null but was passed a null value")
        }
      } else {
        __buttonAction = ""
      }
      // Each nullable local has been checked for null above, so smart casts let it be passed where
      // a non-null type is required.
      return AlertDialogFragmentArgs(__contentfulData, __closeButton, __isCancelable, __buttonAction)
    }
  }
}
