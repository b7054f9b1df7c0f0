/*
 * Carries the three string arguments of the photo zoom screen and moves them to and from a Bundle
 * or a SavedStateHandle under the same key names, which match the PHOTO_IMAGE_* constants in
 * PhotoZoomFragment. Every argument is required and non-null. Both readers check url, then hash,
 * then date, and throw IllegalArgumentException at the first key that is absent or holds null. A
 * value written by toBundle or toSavedStateHandle therefore reads back equal through the matching
 * reader.
 */
package com.selberel.ui.progress.photos.zoom

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhotoZoomFragmentArgs(
  val photoImageUrl: String,
  val photoImageHash: String,
  val photoImageDate: String
) : NavArgs {
  /**
   * Writes all three fields under their property names, so fromBundle can rebuild an equal
   * instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("photoImageUrl", this.photoImageUrl)
    result.putString("photoImageHash", this.photoImageHash)
    result.putString("photoImageDate", this.photoImageDate)
    return result
  }

  /**
   * Stores the same three keys in a new handle, which fromSavedStateHandle reads back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("photoImageUrl", this.photoImageUrl)
    result.set("photoImageHash", this.photoImageHash)
    result.set("photoImageDate", this.photoImageDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhotoZoomFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = PhotoZoomFragmentArgs::class.java.classLoader
      val __photoImageUrl : String?
      if (bundle.containsKey("photoImageUrl")) {
        __photoImageUrl = bundle.getString("photoImageUrl")
        if (__photoImageUrl == null) {
          throw IllegalArgumentException("Argument \"photoImageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoImageUrl\" is missing and does not have an android:defaultValue")
      }
      val __photoImageHash : String?
      if (bundle.containsKey("photoImageHash")) {
        __photoImageHash = bundle.getString("photoImageHash")
        if (__photoImageHash == null) {
          throw IllegalArgumentException("Argument \"photoImageHash\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoImageHash\" is missing and does not have an android:defaultValue")
      }
      val __photoImageDate : String?
      if (bundle.containsKey("photoImageDate")) {
        __photoImageDate = bundle.getString("photoImageDate")
        if (__photoImageDate == null) {
          throw IllegalArgumentException("Argument \"photoImageDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoImageDate\" is missing and does not have an android:defaultValue")
      }
      // After the three checks every local is non-null, so they pass straight into the non-null
      // constructor.
      return PhotoZoomFragmentArgs(__photoImageUrl, __photoImageHash, __photoImageDate)
    }

    /**
     * Repeats the bundle checks against a SavedStateHandle in the same order. Its null messages
     * have no closing period, unlike those in fromBundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoZoomFragmentArgs {
      val __photoImageUrl : String?
      if (savedStateHandle.contains("photoImageUrl")) {
        __photoImageUrl = savedStateHandle["photoImageUrl"]
        if (__photoImageUrl == null) {
          throw IllegalArgumentException("Argument \"photoImageUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoImageUrl\" is missing and does not have an android:defaultValue")
      }
      val __photoImageHash : String?
      if (savedStateHandle.contains("photoImageHash")) {
        __photoImageHash = savedStateHandle["photoImageHash"]
        if (__photoImageHash == null) {
          throw IllegalArgumentException("Argument \"photoImageHash\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoImageHash\" is missing and does not have an android:defaultValue")
      }
      val __photoImageDate : String?
      if (savedStateHandle.contains("photoImageDate")) {
        __photoImageDate = savedStateHandle["photoImageDate"]
        if (__photoImageDate == null) {
          throw IllegalArgumentException("Argument \"photoImageDate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoImageDate\" is missing and does not have an android:defaultValue")
      }
      return PhotoZoomFragmentArgs(__photoImageUrl, __photoImageHash, __photoImageDate)
    }
  }
}
