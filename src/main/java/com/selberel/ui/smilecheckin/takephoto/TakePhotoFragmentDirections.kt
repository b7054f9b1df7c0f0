/*
 * Builds the navigation actions that leave the take-photo screen. One reopens the same destination
 * with a new PhotoStepInfo, and the other opens the photo tip dialog. Callers use only the
 * companion factory functions, which return the NavDirections interface. Each private data class
 * pairs an action id from R with an arguments Bundle that is built whenever the property is read.
 * The keys written here must match the ones the destination screens read back.
 */
package com.selberel.ui.smilecheckin.takephoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewBasic
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point, so this class is
 * never instantiated.
 */
class TakePhotoFragmentDirections private constructor() {
    private data class ActionSciTakePhotoFragmentSelf(
        val extraPhotoStepInfo: PhotoStepInfo
    ) : NavDirections {
        /**
         * Points at the action that returns to this same fragment, so the screen can be shown
         * again with another PhotoStepInfo.
         */
        override val actionId: Int = R.id.action_sciTakePhotoFragment_self

        /**
         * This getter has no backing field, so every access builds and returns a fresh Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
                    result.putParcelable("extraPhotoStepInfo", this.extraPhotoStepInfo as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
                    result.putSerializable("extraPhotoStepInfo", this.extraPhotoStepInfo as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(PhotoStepInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionSciTakePhotoFragmentToPhotoTipDialogFragment(
        val contentfulDataTip: ViewBasic,
        val isRotationEnabled: Boolean,
        val buttonActionTip: String = ""
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_sciTakePhotoFragment_to_photo_tip_dialog_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same Parcelable-first choice as for PhotoStepInfo, decided by the
                // declared ViewBasic class rather than the instance.
                if (Parcelable::class.java.isAssignableFrom(ViewBasic::class.java)) {
                    result.putParcelable("contentfulDataTip", this.contentfulDataTip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViewBasic::class.java)) {
                    result.putSerializable("contentfulDataTip",
                            this.contentfulDataTip as Serializable)
                } else {
                    throw UnsupportedOperationException(ViewBasic::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The string and the boolean go in with typed put calls and need no interface
                // check, unlike contentfulDataTip.
                result.putString("buttonActionTip", this.buttonActionTip)
                result.putBoolean("isRotationEnabled", this.isRotationEnabled)
                return result
            }
    }

    companion object {
        fun actionSciTakePhotoFragmentSelf(extraPhotoStepInfo: PhotoStepInfo): NavDirections =
                ActionSciTakePhotoFragmentSelf(extraPhotoStepInfo)

        /**
         * The default for buttonActionTip repeats the data class default, so callers can leave it
         * out here as well.
         */
        fun actionSciTakePhotoFragmentToPhotoTipDialogFragment(
            contentfulDataTip: ViewBasic,
            isRotationEnabled: Boolean,
            buttonActionTip: String = ""
        ): NavDirections = ActionSciTakePhotoFragmentToPhotoTipDialogFragment(contentfulDataTip,
                isRotationEnabled, buttonActionTip)
    }
}
