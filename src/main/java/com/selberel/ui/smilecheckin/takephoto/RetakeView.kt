/*
 * Retake prompt data: the captured bitmap, two button labels and their callbacks.
 */
package com.selberel.ui.smilecheckin.takephoto

import android.graphics.Bitmap

data class RetakeView(
    val takenBitmap: Bitmap,
    val retakeLabel: String,
    val usePhotoLabel: String,
    val onRetake: () -> Unit,
    val onUsePhoto: () -> Unit
)
