/*
 * Carries the photos screen's single navigation argument, backPermissionType. It converts that
 * value to and from a Bundle or a SavedStateHandle under the same key. A missing key falls back to
 * "DEFAULT". A key that is present but holds null is rejected. fromBundle and toBundle are
 * inverses, and so are the SavedStateHandle pair.
 */
package com.selberel.ui.progress.photos

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TrackProgressPhotosFragmentArgs(
    val backPermissionType: String = "DEFAULT"
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("backPermissionType", this.backPermissionType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["backPermissionType"] = this.backPermissionType
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackProgressPhotosFragmentArgs {
            // Sets the class loader before reading, so values in the bundle resolve against this
            // app's classes.
            bundle.classLoader =
                    TrackProgressPhotosFragmentArgs::class.java.classLoader
            val __backPermissionType : String?
            if (bundle.containsKey("backPermissionType")) {
                __backPermissionType = bundle.getString("backPermissionType")
                if (__backPermissionType == null) {
                    throw IllegalArgumentException("Argument \"backPermissionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __backPermissionType = "DEFAULT"
            }
            return TrackProgressPhotosFragmentArgs(__backPermissionType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TrackProgressPhotosFragmentArgs {
            val __backPermissionType : String?
            if (savedStateHandle.contains("backPermissionType")) {
                __backPermissionType = savedStateHandle["backPermissionType"]
                if (__backPermissionType == null) {
                    throw IllegalArgumentException("Argument \"backPermissionType\" is marked as non-null but was passed a null value")
                }
            } else {
                __backPermissionType = "DEFAULT"
            }
            return TrackProgressPhotosFragmentArgs(__backPermissionType)
        }
    }
}
