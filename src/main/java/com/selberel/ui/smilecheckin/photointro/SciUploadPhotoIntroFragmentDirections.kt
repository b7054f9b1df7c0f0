/*
 * Builds argument-free navigation actions from the upload photo intro screen to either the
 * stretcher instructional screen or the camera access not enabled screen.
 */
package com.selberel.ui.smilecheckin.photointro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.R

class SciUploadPhotoIntroFragmentDirections private constructor() {
    companion object {
        /**
         * Each call wraps a fixed action id, so every call returns equivalent directions.
         */
        fun actionSciUploadPhotoIntroFragmentToSciStretcherInstructionalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sciUploadPhotoIntroFragment_to_sciStretcherInstructionalFragment)
        fun actionSciUploadPhotoIntroFragmentToSciCameraAccessNotEnabledFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sciUploadPhotoIntroFragment_to_sciCameraAccessNotEnabledFragment)
    }
}
