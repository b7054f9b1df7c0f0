/*
 * Holds the three navigation arguments of the photo tip dialog and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write all
 * three values. fromBundle and fromSavedStateHandle read them back and rebuild the data class, so
 * each reader must use the same key as its writer. contentfulDataTip and isRotationEnabled are
 * required, and a missing one throws IllegalArgumentException, while buttonActionTip falls back to
 * an empty string. How contentfulDataTip is stored is chosen at runtime by whether ViewBasic is
 * Parcelable or Serializable.
 */
package com.selberel.ui.base

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selberel.data.model.contentful.base.ViewBasic
import java.io.Serializable

data class PhotoTipDialogFragmentArgs(
    val contentfulDataTip: ViewBasic,
    val isRotationEnabled: Boolean,
    val buttonActionTip: String = ""
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, so every call takes the same branch. Parcelable wins
        // when ViewBasic is both, and the error branch throws before any value is written.
        if (Parcelable::class.java.isAssignableFrom(ViewBasic::class.java)) {
            result.putParcelable("contentfulDataTip", this.contentfulDataTip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewBasic::class.java)) {
            result.putSerializable("contentfulDataTip", this.contentfulDataTip as Serializable)
        } else {
            throw UnsupportedOperationException(ViewBasic::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // buttonActionTip is always written, even when it holds the empty default, so fromBundle
        // reads the stored value rather than falling back.
        result.putString("buttonActionTip", this.buttonActionTip)
        result.putBoolean("isRotationEnabled", this.isRotationEnabled)
        return result
    }

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ViewBasic::class.java)) {
            // The handle gets the same Parcelable or Serializable value that toBundle stores,
            // under the same key, so either reader accepts it.
            result.set("contentfulDataTip", this.contentfulDataTip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewBasic::class.java)) {
            result.set("contentfulDataTip", this.contentfulDataTip as Serializable)
        } else {
            throw UnsupportedOperationException(ViewBasic::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("buttonActionTip", this.buttonActionTip)
        result.set("isRotationEnabled", this.isRotationEnabled)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
        fun fromBundle(bundle: Bundle): PhotoTipDialogFragmentArgs {
            // Set before reading, so a Parcelable ViewBasic in the bundle is unparceled with the
            // class loader that loaded this class.
            bundle.classLoader = PhotoTipDialogFragmentArgs::class.java.classLoader
            val __contentfulDataTip : ViewBasic?
            if (bundle.containsKey("contentfulDataTip")) {
                if (Parcelable::class.java.isAssignableFrom(ViewBasic::class.java) ||
                        Serializable::class.java.isAssignableFrom(ViewBasic::class.java)) {
                    // The value comes from the untyped get and is cast here, so a stored value of
                    // another type throws ClassCastException at this line.
                    __contentfulDataTip = bundle.get("contentfulDataTip") as ViewBasic?
                } else {
                    throw UnsupportedOperationException(ViewBasic::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected apart from a missing key, so both cases
                // throw, each with its own message.
                if (__contentfulDataTip == null) {
                    throw IllegalArgumentException("Argument \"contentfulDataTip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentfulDataTip\" is missing and does not have an android:defaultValue")
            }
            val __buttonActionTip : String?
            if (bundle.containsKey("buttonActionTip")) {
                __buttonActionTip = bundle.getString("buttonActionTip")
                if (__buttonActionTip == null) {
                    throw IllegalArgumentException("Argument \"buttonActionTip\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key takes the same empty-string default as the constructor parameter.
                __buttonActionTip = ""
            }
            val __isRotationEnabled : Boolean
            if (bundle.containsKey("isRotationEnabled")) {
                // This line only runs when the key exists, so getBoolean's false fallback for a
                // missing key never supplies the value.
                __isRotationEnabled = bundle.getBoolean("isRotationEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"isRotationEnabled\" is missing and does not have an android:defaultValue")
            }
            return PhotoTipDialogFragmentArgs(__contentfulDataTip, __isRotationEnabled, __buttonActionTip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoTipDialogFragmentArgs {
            val __contentfulDataTip : ViewBasic?
            if (savedStateHandle.contains("contentfulDataTip")) {
                if (Parcelable::class.java.isAssignableFrom(ViewBasic::class.java) ||
                        Serializable::class.java.isAssignableFrom(ViewBasic::class.java)) {
                    __contentfulDataTip = savedStateHandle.get<ViewBasic?>("contentfulDataTip")
                } else {
                    throw UnsupportedOperationException(ViewBasic::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__contentfulDataTip == null) {
                    throw IllegalArgumentException("Argument \"contentfulDataTip\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentfulDataTip\" is missing and does not have an android:defaultValue")
            }
            val __buttonActionTip : String?
            if (savedStateHandle.contains("buttonActionTip")) {
                __buttonActionTip = savedStateHandle["buttonActionTip"]
                if (__buttonActionTip == null) {
                    throw IllegalArgumentException("Argument \"buttonActionTip\" is marked as non-null but was passed a null value")
                }
            } else {
                __buttonActionTip = ""
            }
            // This is read as a nullable Boolean because the handle holds boxed values, so a
            // stored null is rejected below instead of becoming false.
            val __isRotationEnabled : Boolean?
            if (savedStateHandle.contains("isRotationEnabled")) {
                __isRotationEnabled = savedStateHandle["isRotationEnabled"]
                if (__isRotationEnabled == null) {
                    throw IllegalArgumentException("Argument \"isRotationEnabled\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isRotationEnabled\" is missing and does not have an android:defaultValue")
            }
            return PhotoTipDialogFragmentArgs(__contentfulDataTip, __isRotationEnabled, __buttonActionTip)
        }
    }
}
