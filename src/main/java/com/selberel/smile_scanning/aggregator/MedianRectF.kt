/*
 * Builds a rectangle from the median of each edge taken on its own; for example, lefts 0, 2 and 5
 * give left 2. The result's edges may come from different inputs, and empty input gives null.
 */
package com.selberel.smile_scanning.aggregator

import android.graphics.RectF

/**
 * Class providing median aggregation for collections of [RectF].
 */
class MedianRectF : Aggregator<RectF>() {

    override fun value(items: Collection<RectF>): RectF? {
        if (items.isEmpty()) {
            return null
        }

        val medianFloat: MedianFloat = MedianFloat()

        val left: Float = medianFloat.value(items.map { it.left }) ?: 0F
        val top: Float = medianFloat.value(items.map { it.top }) ?: 0F
        val right: Float = medianFloat.value(items.map { it.right }) ?: 0F
        val bottom: Float = medianFloat.value(items.map { it.bottom }) ?: 0F

        return RectF(left, top, right, bottom)
    }
}
