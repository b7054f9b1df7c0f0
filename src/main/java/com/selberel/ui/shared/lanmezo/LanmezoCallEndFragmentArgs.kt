/*
 * Carries the call-end screen's one boolean argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key show_success_message. Both readers fall back to false when the
 * key is missing, so callers may leave it out.
 */
package com.selberel.ui.shared.lanmezo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LanmezoCallEndFragmentArgs(
    val showSuccessMessage: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("show_success_message", this.showSuccessMessage)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("show_success_message", this.showSuccessMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanmezoCallEndFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = LanmezoCallEndFragmentArgs::class.java.classLoader
            val __showSuccessMessage : Boolean
            if (bundle.containsKey("show_success_message")) {
                __showSuccessMessage = bundle.getBoolean("show_success_message")
            } else {
                __showSuccessMessage = false
            }
            return LanmezoCallEndFragmentArgs(__showSuccessMessage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LanmezoCallEndFragmentArgs {
            val __showSuccessMessage : Boolean?
            if (savedStateHandle.contains("show_success_message")) {
                __showSuccessMessage = savedStateHandle["show_success_message"]
                if (__showSuccessMessage == null) {
                    throw IllegalArgumentException("Argument \"show_success_message\" of type boolean does not support null values")
                }
            } else {
                __showSuccessMessage = false
            }
            return LanmezoCallEndFragmentArgs(__showSuccessMessage)
        }
    }
}
