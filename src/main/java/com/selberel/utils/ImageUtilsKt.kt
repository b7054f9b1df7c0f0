/*
 * Bitmap helpers: decoding the encoded first plane of a media Image, rotating, and scaling down to
 * a pixel budget while keeping the aspect ratio.
 */
@file:JvmName("ImageUtilsKt")

package com.selberel.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image

/**
 * Decodes the encoded bytes of the first plane of this [Image] into a [Bitmap].
 */
fun Image.toBitmap(): Bitmap {
    val buffer = planes[0].buffer
    // Rewinding makes the read start at position zero even if the buffer was already consumed.
    buffer.rewind()
    val bytes = ByteArray(buffer.capacity())
    buffer.get(bytes)

    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

fun Bitmap.rotate(angle: Float) = Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(angle) }, true)

fun Bitmap.reduceBitmapSize(
    maxPixels: Int): Bitmap {
    val oldWidth = width
    val oldHeight = height
    // ratioSquare is area over budget, and dividing both sides by its root fits the budget:
    // 4000x3000 with maxPixels 3000000 gives 4, ratio 2, so 2000x1500.
    val ratioSquare: Double = oldHeight.toDouble() * oldWidth / maxPixels
    // At or under the budget the same bitmap is returned, not a copy.
    if (ratioSquare <= 1) return this
    val ratio = Math.sqrt(ratioSquare)
    val newWidth = Math.round(oldWidth / ratio).toInt()
    val newHeight = Math.round(oldHeight / ratio).toInt()
    return Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
}
