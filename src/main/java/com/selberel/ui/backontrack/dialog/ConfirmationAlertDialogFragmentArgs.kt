/*
 * Carries one required string argument, stored under the key "correctAligner", between navigation
 * destinations. It converts that argument to and from a Bundle or a SavedStateHandle. The writers
 * (toBundle, toSavedStateHandle) and the readers (fromBundle, fromSavedStateHandle) must use the
 * same literal key. Both readers reject an absent or null value by throwing
 * IllegalArgumentException, so any instance they return holds a non-null string.
 */
package com.selberel.ui.backontrack.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmationAlertDialogFragmentArgs(
    val correctAligner: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("correctAligner", this.correctAligner)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("correctAligner", this.correctAligner)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationAlertDialogFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader =
                    ConfirmationAlertDialogFragmentArgs::class.java.classLoader
            val __correctAligner : String?
            if (bundle.containsKey("correctAligner")) {
                __correctAligner = bundle.getString("correctAligner")
                if (__correctAligner == null) {
                    throw IllegalArgumentException("Argument \"correctAligner\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"correctAligner\" is missing and does not have an android:defaultValue")
            }
            return ConfirmationAlertDialogFragmentArgs(__correctAligner)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmationAlertDialogFragmentArgs {
            val __correctAligner : String?
            if (savedStateHandle.contains("correctAligner")) {
                // The value is read as String?, so a stored null reaches the check below instead
                // of failing here.
                __correctAligner = savedStateHandle["correctAligner"]
                if (__correctAligner == null) {
                    throw IllegalArgumentException("Argument \"correctAligner\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"correctAligner\" is missing and does not have an android:defaultValue")
            }
            return ConfirmationAlertDialogFragmentArgs(__correctAligner)
        }
    }
}
