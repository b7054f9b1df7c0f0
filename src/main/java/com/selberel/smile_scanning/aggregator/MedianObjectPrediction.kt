/*
 * Combines several predictions into one. The bounding box and confidence are medians across all
 * items, while orientation, identifier and color come from the first item; empty input gives null.
 */
package com.selberel.smile_scanning.aggregator

import android.graphics.Color
import android.graphics.RectF
import com.selberel.smile_scanning.domain.model.ObjectPrediction
import com.selberel.smile_scanning.domain.utils.DeviceOrientation

/**
 * Class providing median aggregation for collections of [ObjectPrediction].
 */
class MedianObjectPrediction : Aggregator<ObjectPrediction>() {

    override fun value(items: Collection<ObjectPrediction>): ObjectPrediction? {
        if (items.isEmpty()) {
            return null
        }

        val medianRectF: MedianRectF = MedianRectF()
        // MedianRectF returns null only for an empty list, which the check above already excludes,
        // so the fallback rect is not used here.
        val boundingBox: RectF = medianRectF.value(items.map { it.boundingBox }) ?: RectF(0f, 0f, 1f, 1f)

        val orientation: DeviceOrientation = items.first().orientation
        val identifier: String = items.first().identifier

        val medianFloat: MedianFloat = MedianFloat()
        val confidence: Float = medianFloat.value(items.map { it.confidence }) ?: 0F

        val color: Color = items.first().color

        return ObjectPrediction(boundingBox, orientation, identifier, confidence, color)
    }
}
