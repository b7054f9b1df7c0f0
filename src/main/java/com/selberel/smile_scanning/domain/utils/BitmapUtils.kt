/*
 * Bitmap helpers that crop to a bounding box and that mirror or rotate an image. Each helper
 * returns a new bitmap from createBitmap, except a failed crop, which returns the receiver itself.
 * transform always mirrors before it rotates.
 */
package com.selberel.smile_scanning.domain.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Log
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

private const val TAG = "Bitmap.cropToBBox"

// Returns a cropped copy of the provided bitmap.
internal fun Bitmap.cropToBBox(bbox: RectF): Bitmap {
    // Set left, top, right and bottom values with respect to dimension of the image
    val left: Int = max(bbox.left.toInt(), 0)
    val top: Int = max(bbox.top.toInt(), 0)
    val right: Int = min(bbox.right.toInt(), this.width)
    val bottom: Int = min(bbox.bottom.toInt(), this.height)

    // Calculate the width and height of the new crop
    val w: Int = abs(right - left)
    val h: Int = abs(bottom - top)

    // Crop a new bitmap of rect specified above
    return if (w > 0 && h > 0)
        Bitmap.createBitmap(this, left, top, w, h)
    else {
        Log.w(TAG, "Crop failed because width or height was not positive")
        this
    }
}

/**
 * Mirror and rotate a [Bitmap] given the clockwise rotation in degrees.
 *
 * @param rotate: Rotation angle clockwise
 * @param mirror Boolean for mirror from top to bottom.
 */
fun Bitmap.transform(
    rotate: Float,
    mirror: Boolean
) = if (mirror) this.mirror().rotate(rotate) else this.rotate(rotate)

/**
 * The bitmap is rotated about the origin with filtering on, and createBitmap sizes the output to
 * the rotated bounds, so a 90 degree turn swaps width and height.
 */
fun Bitmap.rotate(angle: Float): Bitmap = Matrix().run {
    postRotate(angle)
    Bitmap.createBitmap(this@rotate, 0, 0, width, height, this, true)
}

/**
 * A scale of -1 on y flips the image from top to bottom, not from left to right.
 */
fun Bitmap.mirror(): Bitmap = Matrix().run {
    postScale(1f, -1f)
    Bitmap.createBitmap(this@mirror, 0, 0, width, height, this, true)
}
