/*
 * Carries the three values a screen receives (a state string, a CheckInOrigin and a patient first
 * name) and converts them to and from a Bundle or a SavedStateHandle under the keys "state",
 * "navigationOrigin" and "patientFirstName". The to-methods always write every field they can. The
 * from-methods read a key only when it is present and otherwise fall back to the same defaults the
 * constructor declares, so an empty container yields a default object. A key that is present but
 * holds null is rejected with IllegalArgumentException instead of being replaced by the default.
 */
package com.selberel.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

/**
 * These defaults must stay in step with the fallbacks in fromBundle and fromSavedStateHandle, or a
 * round trip through an empty container stops matching a default-constructed object.
 */
data class MainActivityArgs(
    val state: String = "UNKNOWN",
    val navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT,
    val patientFirstName: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("state", this.state)
        // Parcelable is tested first, so a type implementing both is written as Parcelable; if it
        // implements neither, the key is never written and fromBundle later returns DEFAULT.
        if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
            result.putParcelable("navigationOrigin", this.navigationOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
            result.putSerializable("navigationOrigin", this.navigationOrigin as Serializable)
        }
        result.putString("patientFirstName", this.patientFirstName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("state", this.state)
        // Same choice as in toBundle; when neither interface applies the key stays unset and
        // fromSavedStateHandle yields DEFAULT.
        if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
            result.set("navigationOrigin", this.navigationOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
            result.set("navigationOrigin", this.navigationOrigin as Serializable)
        }
        result.set("patientFirstName", this.patientFirstName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            // Pointing the Bundle at this class's loader lets it unmarshal app-defined values such
            // as the origin.
            bundle.classLoader = MainActivityArgs::class.java.classLoader
            // Absent key gives "UNKNOWN"; a present key holding null throws, so callers must omit
            // the key rather than pass null.
            val __state: String = if (bundle.containsKey("state")) {
                val state = bundle.getString("state")
                if (state == null) {
                    throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                } else {
                    state
                }
            } else {
                "UNKNOWN"
            }
            val __navigationOrigin: CheckInOrigin = if (bundle.containsKey("navigationOrigin")) {
                // The value is read untyped and cast, so a stored object of another type fails
                // with ClassCastException; the else branch throws only when CheckInOrigin
                // implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java) || Serializable::class.java.isAssignableFrom(
                        CheckInOrigin::class.java
                    )
                ) {
                    (bundle.get("navigationOrigin") as CheckInOrigin?
                        ?: throw IllegalArgumentException("Argument \"navigationOrigin\" is marked as non-null but was passed a null value."))
                } else {
                    throw UnsupportedOperationException(CheckInOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                CheckInOrigin.DEFAULT
            }
            val __patientFirstName: String = if (bundle.containsKey("patientFirstName")) {
                val patientFirstName = bundle.getString("patientFirstName")
                if (patientFirstName == null) {
                    throw IllegalArgumentException("Argument \"patientFirstName\" is marked as non-null but was passed a null value.")
                } else {
                    patientFirstName
                }
            } else {
                ""
            }
            return MainActivityArgs(__state, __navigationOrigin, __patientFirstName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainActivityArgs {
            // Follows fromBundle key by key, so the same absent-versus-null rules apply to a
            // handle from toSavedStateHandle.
            val __state: String = if (savedStateHandle.contains("state")) {
                (savedStateHandle.get<String>("state")
                    ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value"))
            } else {
                "UNKNOWN"
            }
            val __navigationOrigin: CheckInOrigin = if (savedStateHandle.contains("navigationOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java) || Serializable::class.java.isAssignableFrom(
                        CheckInOrigin::class.java
                    )
                ) {
                    (savedStateHandle.get<CheckInOrigin>("navigationOrigin")
                        ?: throw IllegalArgumentException("Argument \"navigationOrigin\" is marked as non-null but was passed a null value"))
                } else {
                    throw UnsupportedOperationException(CheckInOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                CheckInOrigin.DEFAULT
            }
            // A missing name becomes the empty string, which is also the constructor default.
            val __patientFirstName: String = if (savedStateHandle.contains("patientFirstName")) {
                (savedStateHandle.get<String>("patientFirstName")
                    ?: throw IllegalArgumentException("Argument \"patientFirstName\" is marked as non-null but was passed a null value"))
            } else {
                ""
            }
            return MainActivityArgs(__state, __navigationOrigin, __patientFirstName)
        }
    }
}
