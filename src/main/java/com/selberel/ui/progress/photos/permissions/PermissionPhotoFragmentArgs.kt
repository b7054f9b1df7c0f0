/*
 * Holds the one required string argument "typePermission" for the permission screen and writes it
 * to, or reads it from, a Bundle or SavedStateHandle under that key. Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so every built instance
 * carries a non-null type.
 */
package com.selberel.ui.progress.photos.permissions

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PermissionPhotoFragmentArgs(val typePermission: String) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The key must match the one fromBundle and fromSavedStateHandle read, or the round trip
        // fails with the missing-argument error.
        bundle.putString("typePermission", this.typePermission)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("typePermission", this.typePermission)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermissionPhotoFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.classLoader = PermissionPhotoFragmentArgs::class.java.classLoader
            // A missing key and a present key holding null are reported apart:
            // putString("typePermission", null) passes this check and then fails with the
            // null-value message.
            if (bundle.containsKey("typePermission")) {
                val typePermission = bundle.getString("typePermission")
                if (typePermission != null) {
                    return PermissionPhotoFragmentArgs(typePermission)
                }
                throw IllegalArgumentException("Argument \"typePermission\" is marked as non-null but was passed a null value.")
            }
            throw IllegalArgumentException("Required argument \"typePermission\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PermissionPhotoFragmentArgs {
            // Applies the same two checks as fromBundle, so restored state is held to the same
            // rules as navigation arguments.
            if (savedStateHandle.contains("typePermission")) {
                val typePermission = savedStateHandle.get<String>("typePermission")
                if (typePermission != null) {
                    return PermissionPhotoFragmentArgs(typePermission)
                }
                throw IllegalArgumentException("Argument \"typePermission\" is marked as non-null but was passed a null value")
            }
            throw IllegalArgumentException("Required argument \"typePermission\" is missing and does not have an android:defaultValue")
        }
    }
}
