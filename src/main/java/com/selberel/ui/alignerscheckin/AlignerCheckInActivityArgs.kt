/*
 * Holds the two launch arguments, a state name and a CheckInOrigin, and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "state" and "navigationOrigin". When a key is
 * absent, reading falls back to "UNKNOWN" or CheckInOrigin.DEFAULT. When a key is present but
 * holds null, reading throws IllegalArgumentException. The origin is stored as Parcelable or as
 * Serializable, depending on which interface CheckInOrigin implements. This is checked by
 * reflection at runtime, and Parcelable is preferred when both apply.
 */
package com.selberel.ui.alignerscheckin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AlignerCheckInActivityArgs(
  val state: String = "UNKNOWN",
  val navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("state", this.state)
    if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
      result.putParcelable("navigationOrigin", this.navigationOrigin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
      result.putSerializable("navigationOrigin", this.navigationOrigin as Serializable)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("state", this.state)
    if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
      result.set("navigationOrigin", this.navigationOrigin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
      result.set("navigationOrigin", this.navigationOrigin as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlignerCheckInActivityArgs {
      // Setting the class loader lets the bundle unmarshal the CheckInOrigin value it holds.
      bundle.setClassLoader(AlignerCheckInActivityArgs::class.java.classLoader)
      val __state : String?
      if (bundle.containsKey("state")) {
        __state = bundle.getString("state")
        // An explicitly stored null is rejected, unlike a missing key, which takes the default.
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        }
      } else {
        __state = "UNKNOWN"
      }
      val __navigationOrigin : CheckInOrigin?
      if (bundle.containsKey("navigationOrigin")) {
        if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
          // A value of another type stored under this key fails the cast with ClassCastException.
          __navigationOrigin = bundle.get("navigationOrigin") as CheckInOrigin?
          if (__navigationOrigin == null) {
            throw IllegalArgumentException("Argument \"navigationOrigin\" is marked as non-null but was passed a null value.")
          }
        } else {
          // Reading rejects a non-storable CheckInOrigin whenever the key is present, whereas
          // toBundle silently omits it.
          throw UnsupportedOperationException(CheckInOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __navigationOrigin = CheckInOrigin.DEFAULT
      }
      return AlignerCheckInActivityArgs(__state, __navigationOrigin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlignerCheckInActivityArgs {
      val __state : String?
      if (savedStateHandle.contains("state")) {
        // The stored value's type is taken from the declared String? type, so a non-String value
        // under "state" fails at this assignment.
        __state = savedStateHandle["state"]
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
        }
      } else {
        __state = "UNKNOWN"
      }
      val __navigationOrigin : CheckInOrigin?
      if (savedStateHandle.contains("navigationOrigin")) {
        if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
          __navigationOrigin = savedStateHandle["navigationOrigin"]
          if (__navigationOrigin == null) {
            throw IllegalArgumentException("Argument \"navigationOrigin\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(CheckInOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The defaults here match the constructor defaults, so a fresh SavedStateHandle
        // round-trips to the same args.
        __navigationOrigin = CheckInOrigin.DEFAULT
      }
      return AlignerCheckInActivityArgs(__state, __navigationOrigin)
    }
  }
}
