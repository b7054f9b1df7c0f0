/*
 * Turns rectangles and sizes into string-keyed maps that share the width, height and aspectRatio
 * keys; rectangles also get their origin and a nested center map.
 */
package com.selberel.smile_scanning.domain.model.jsRepresentations

import android.graphics.RectF
import android.util.SizeF

import com.selberel.smile_scanning.domain.model.aspectRatio
import kotlin.math.absoluteValue

fun RectF.javascriptRepresentation(): HashMap<String, Any> {
    return hashMapOf(
        "x" to left,
        "y" to top,
        "width" to width().absoluteValue,
        "height" to height().absoluteValue,
        "center" to hashMapOf(
            "x" to centerX(),
            "y" to centerY()
        ),
        "aspectRatio" to aspectRatio()
    )
}

fun SizeF.javascriptRepresentation(): HashMap<String, Any> {
    return hashMapOf(
        "width" to width,
        "height" to height,
        "aspectRatio" to aspectRatio()
    )
}
