/*
 * Holds the arguments of the aligner-number-date screen and converts them to and from a Bundle or
 * SavedStateHandle under the keys "alignerNumber" and "state". On reading, a missing key gets its
 * default: null for alignerNumber and "UNKNOWN" for state.
 */
package com.selberel.ui.alignerscheckin.alignernumberdate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AlignerNumberDateFragmentArgs(
  val alignerNumber: String? = null,
  val state: String = "UNKNOWN"
) : NavArgs {
  /**
   * Both keys are always written, even when alignerNumber is null, so fromBundle on this output
   * rebuilds an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("alignerNumber", this.alignerNumber)
    result.putString("state", this.state)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("alignerNumber", this.alignerNumber)
    result.set("state", this.state)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlignerNumberDateFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = AlignerNumberDateFragmentArgs::class.java.classLoader
      val __alignerNumber : String?
      if (bundle.containsKey("alignerNumber")) {
        __alignerNumber = bundle.getString("alignerNumber")
      } else {
        __alignerNumber = null
      }
      // The variable is declared nullable so the null check below can run; after that check it is
      // passed on as a non-null String.
      val __state : String?
      if (bundle.containsKey("state")) {
        __state = bundle.getString("state")
        // For example, a bundle holding "state" mapped to null throws here, while a bundle with no
        // "state" key at all yields "UNKNOWN".
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        }
      } else {
        __state = "UNKNOWN"
      }
      return AlignerNumberDateFragmentArgs(__alignerNumber, __state)
    }

    /**
     * Follows the same rules as fromBundle but reads from a SavedStateHandle, so no class-loader
     * step is needed.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AlignerNumberDateFragmentArgs {
      val __alignerNumber : String?
      if (savedStateHandle.contains("alignerNumber")) {
        __alignerNumber = savedStateHandle["alignerNumber"]
      } else {
        __alignerNumber = null
      }
      val __state : String?
      if (savedStateHandle.contains("state")) {
        __state = savedStateHandle["state"]
        // A key that is present but null is rejected for state, while the same case for
        // alignerNumber is accepted as null.
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
        }
      } else {
        __state = "UNKNOWN"
      }
      return AlignerNumberDateFragmentArgs(__alignerNumber, __state)
    }
  }
}
