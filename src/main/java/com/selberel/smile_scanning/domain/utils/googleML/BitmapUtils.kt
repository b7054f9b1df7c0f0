/*
 * Turns a camera frame into an upright bitmap for the face mesh detector.
 */
package com.selberel.smile_scanning.domain.utils.googleML

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.selberel.smile_scanning.domain.utils.rotate

object BitmapUtils {
    /** The frame as a bitmap, turned by the frame's rotation; null if it cannot be converted. */
    fun getBitmap(image: ImageProxy): Bitmap? =
        runCatching { image.toBitmap().rotate(image.imageInfo.rotationDegrees.toFloat()) }.getOrNull()
}
