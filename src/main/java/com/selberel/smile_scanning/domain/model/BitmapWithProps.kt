/*
 * Pairs a bitmap with orientation flags and a mutable exif map; a mouth box passed at construction
 * is written into that map as XMP.
 */
package com.selberel.smile_scanning.domain.model

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.SizeF
import kotlin.math.abs

data class BitmapWithProps(
    var bitmap: Bitmap,
    val rotationDegrees: Int,
    val isMirrored: Boolean,
    val exifProperties: MutableMap<String, String> = mutableMapOf(),
    val mouthBox: RectF? = null,
) {
    /**
     * Runs after bitmap is assigned, which setMouthBox needs to read its width and height.
     */
    init {
        mouthBox?.let { setMouthBox(it) }
    }

    val dimensions get() = SizeF(bitmap.width.toFloat(), bitmap.height.toFloat())
    /**
     * The exif map is passed by reference, so later setMouthBox calls also show in returned props.
     */
    val properties get() = BitmapProps(
        rotationDegrees = rotationDegrees,
        isMirrored = isMirrored,
        dimensions = dimensions,
        exifProperties = exifProperties,
    )

    // Stores the mouth bounding box as XMP metadata in the exif properties
    fun setMouthBox(boundingBox: RectF) {
        // Taking the smaller edge gives the origin even for a flipped box: left 50, right 10 gives
        // 10.
        val originX = boundingBox.left.coerceAtMost(boundingBox.right)
        val originY = boundingBox.top.coerceAtMost(boundingBox.bottom)

        val xmp =
            """<x:xmpmeta xmlns:x="adobe:ns:meta/" x:xmptk="XMP Core 6.0.0"><sdc:SdcTags sdc:MouthHeight="${abs(boundingBox.height())}" sdc:MouthOriginX="$originX" sdc:OriginalWidth="${bitmap.width}" sdc:MouthOriginY="$originY" sdc:MouthWidth="${abs(boundingBox.width())}" sdc:OriginalHeight="${bitmap.height}" /></x:xmpmeta>"""

        exifProperties["Xmp"] = xmp
    }
}
