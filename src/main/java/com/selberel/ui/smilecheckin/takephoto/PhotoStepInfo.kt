/*
 * Parcelable photo step info: a null viewBasicId means there is no next step, and isUpperTeethStep
 * is true for one fixed id.
 */
package com.selberel.ui.smilecheckin.takephoto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoStepInfo(val step: Int, val viewBasicId: String?) : Parcelable {

    fun isNextStepAvailable() = viewBasicId != null

    fun isUpperTeethStep() = viewBasicId == "CveD31PWHji6kgfmOi6v4"
}
