/*
 * Immutable snapshot of a bitmap's orientation, size and exif metadata, without pixels.
 */
package com.selberel.smile_scanning.domain.model

import android.util.SizeF

data class BitmapProps(
    val rotationDegrees: Int,
    val isMirrored: Boolean,
    val dimensions: SizeF,
    val exifProperties: Map<String, String>,
)
