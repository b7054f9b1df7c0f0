/*
 * Converts the `updateType` navigation argument, a string alert id, between a `Bundle` or
 * `SavedStateHandle` and a typed object that the dialog reads through `navArgs`. Both readers fall
 * back to the same fixed id when the key is absent. Both throw when the key is present but holds
 * null.
 */
package com.selberel.ui.welcome.splash.updateversion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UpdateVersionAlertDialogFragmentArgs(
    val updateType: String = "7JwVDxwCnnvKp9UAyCpfog"
) : NavArgs {


    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("updateType", this.updateType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("updateType", this.updateType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateVersionAlertDialogFragmentArgs {
            // Sets the class loader on the bundle before reading, so its values are unmarshalled
            // with this class's loader.
            bundle.classLoader = UpdateVersionAlertDialogFragmentArgs::class.java.classLoader
            val __updateType : String?
            if (bundle.containsKey("updateType")) {
                __updateType = bundle.getString("updateType")
                if (__updateType == null) {
                    throw IllegalArgumentException("Argument \"updateType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __updateType = "7JwVDxwCnnvKp9UAyCpfog"
            }
            return UpdateVersionAlertDialogFragmentArgs(__updateType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpdateVersionAlertDialogFragmentArgs {
            val __updateType : String?
            if (savedStateHandle.contains("updateType")) {
                // Applies the same present-but-null versus absent rule as `fromBundle`, this time
                // reading from the handle.
                __updateType = savedStateHandle["updateType"]
                if (__updateType == null) {
                    throw IllegalArgumentException("Argument \"updateType\" is marked as non-null but was passed a null value")
                }
            } else {
                __updateType = "7JwVDxwCnnvKp9UAyCpfog"
            }
            return UpdateVersionAlertDialogFragmentArgs(__updateType)
        }
    }
}
