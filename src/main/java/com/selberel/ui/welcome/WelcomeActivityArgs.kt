/*
 * Carries the single fromSignOut flag to and from a Bundle or a SavedStateHandle under the same
 * key. Both readers fall back to false when the key is absent.
 */
package com.selberel.ui.welcome

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WelcomeActivityArgs(
  val fromSignOut: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromSignOut", this.fromSignOut)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromSignOut", this.fromSignOut)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelcomeActivityArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = WelcomeActivityArgs::class.java.classLoader
      val __fromSignOut : Boolean
      if (bundle.containsKey("fromSignOut")) {
        __fromSignOut = bundle.getBoolean("fromSignOut")
      } else {
        __fromSignOut = false
      }
      return WelcomeActivityArgs(__fromSignOut)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        WelcomeActivityArgs {
      val __fromSignOut : Boolean?
      if (savedStateHandle.contains("fromSignOut")) {
        __fromSignOut = savedStateHandle["fromSignOut"]
        // A key that is present but holds null is rejected with an exception. An absent key
        // instead falls back to false.
        if (__fromSignOut == null) {
          throw IllegalArgumentException("Argument \"fromSignOut\" of type boolean does not support null values")
        }
      } else {
        __fromSignOut = false
      }
      return WelcomeActivityArgs(__fromSignOut)
    }
  }
}
