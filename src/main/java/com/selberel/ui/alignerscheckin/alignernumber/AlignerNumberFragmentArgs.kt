/*
 * Carries the fragment's single navigation argument, state, a string that defaults to "UNKNOWN".
 * It converts state to and from a Bundle or SavedStateHandle under the key "state". Both readers
 * follow one rule: a missing key yields the default, while a key that is present but holds null
 * throws IllegalArgumentException.
 */
package com.selberel.ui.alignerscheckin.alignernumber

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AlignerNumberFragmentArgs(
    val state: String = "UNKNOWN"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("state", this.state)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("state", this.state)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlignerNumberFragmentArgs {
            // Setting the class loader before reading lets the bundle unparcel its contents with
            // this class's loader.
            bundle.setClassLoader(AlignerNumberFragmentArgs::class.java.classLoader)
            val __state : String
            if (bundle.containsKey("state")) {
                // getString returns null for a key stored with a null value, and that case reaches
                // the throw.
                __state = bundle.getString("state") ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
            } else {
                __state = "UNKNOWN"
            }
            return AlignerNumberFragmentArgs(__state)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlignerNumberFragmentArgs {
            val __state : String?
            if (savedStateHandle.contains("state")) {
                __state = savedStateHandle["state"]
                if (__state == null) {
                    throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
                }
            } else {
                // An absent key gives the same default as the constructor, so both readers agree
                // with AlignerNumberFragmentArgs().
                __state = "UNKNOWN"
            }
            return AlignerNumberFragmentArgs(__state)
        }
    }
}
