/*
 * Builds the navigation directions from the instructional screen to the photo screen, carrying one
 * PhotoStepInfo argument. The constructor is private, so the companion factory is the only entry
 * point. The data class supplies the action id and packs the argument into a Bundle under the key
 * "extraPhotoStepInfo", which the receiving screen must read with that same key.
 */
package com.selberel.ui.smilecheckin.instructional

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selberel.R
import com.selberel.ui.smilecheckin.takephoto.PhotoStepInfo
import java.io.Serializable

class SciStretcherInstructionalFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal step info compare equal.
   */
  private data class ActionSciStretcherInstructionalFragmentToSciTakePhotoFragment(
    val extraPhotoStepInfo: PhotoStepInfo
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_sciStretcherInstructionalFragment_to_sciTakePhotoFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Chooses Parcelable before Serializable at runtime. If PhotoStepInfo implements neither,
      // the exception is thrown only when the arguments are read during navigation, not when the
      // directions are created.
      if (Parcelable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
        result.putParcelable("extraPhotoStepInfo", this.extraPhotoStepInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PhotoStepInfo::class.java)) {
        result.putSerializable("extraPhotoStepInfo", this.extraPhotoStepInfo as Serializable)
      } else {
        throw UnsupportedOperationException(PhotoStepInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionSciStretcherInstructionalFragmentToSciTakePhotoFragment(extraPhotoStepInfo:
        PhotoStepInfo): NavDirections =
        ActionSciStretcherInstructionalFragmentToSciTakePhotoFragment(extraPhotoStepInfo)
  }
}
