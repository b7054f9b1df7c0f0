/*
 * Moves the take-photo screen's one required PhotoStepInfo argument between a navigation Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the key
 * "extraPhotoStepInfo", and fromBundle and fromSavedStateHandle read that same key back. Writers
 * and readers must agree on this key string. If the key is missing or holds null, the readers
 * throw IllegalArgumentException instead of building an instance.
 */
package com.selberel.ui.smilecheckin.takephoto

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class TakePhotoFragmentArgs(
    val extraPhotoStepInfo: PhotoStepInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class PhotoStepInfo, not on the runtime value, so every
        // instance takes the same branch. If the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
            result.putParcelable("extraPhotoStepInfo", this.extraPhotoStepInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
            result.putSerializable("extraPhotoStepInfo", this.extraPhotoStepInfo as Serializable)
        } else {
            // This runs only when PhotoStepInfo implements neither interface, so a half-filled
            // Bundle is never returned.
            throw UnsupportedOperationException(PhotoStepInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
            // The casts only mirror the branch choice made in toBundle, so both writers follow the
            // same Parcelable-first order.
            result.set("extraPhotoStepInfo", this.extraPhotoStepInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
            result.set("extraPhotoStepInfo", this.extraPhotoStepInfo as Serializable)
        } else {
            throw UnsupportedOperationException(PhotoStepInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TakePhotoFragmentArgs {
            // This sets the class loader so a parcelled PhotoStepInfo is rebuilt with the classes
            // that loaded this type.
            bundle.classLoader = TakePhotoFragmentArgs::class.java.classLoader
            val __extraPhotoStepInfo : PhotoStepInfo?
            if (bundle.containsKey("extraPhotoStepInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoStepInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
                    // bundle.get returns whatever was stored under the key. If a different type
                    // was stored there, the cast to PhotoStepInfo? throws ClassCastException.
                    __extraPhotoStepInfo = bundle.get("extraPhotoStepInfo") as PhotoStepInfo?
                } else {
                    throw UnsupportedOperationException(PhotoStepInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here. A missing key is rejected
                // at 56 with a different message, so the two failures can be told apart.
                if (__extraPhotoStepInfo == null) {
                    throw IllegalArgumentException("Argument \"extraPhotoStepInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"extraPhotoStepInfo\" is missing and does not have an android:defaultValue")
            }
            return TakePhotoFragmentArgs(__extraPhotoStepInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TakePhotoFragmentArgs {
            val __extraPhotoStepInfo : PhotoStepInfo?
            if (savedStateHandle.contains("extraPhotoStepInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoStepInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
                    __extraPhotoStepInfo =
                            savedStateHandle.get<PhotoStepInfo?>("extraPhotoStepInfo")
                } else {
                    throw UnsupportedOperationException(PhotoStepInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__extraPhotoStepInfo == null) {
                    throw IllegalArgumentException("Argument \"extraPhotoStepInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"extraPhotoStepInfo\" is missing and does not have an android:defaultValue")
            }
            return TakePhotoFragmentArgs(__extraPhotoStepInfo)
        }
    }
}
