/*
 * Pairs the median of the first components with the median of the second components, each computed
 * separately; empty input gives null, as MedianFloat does.
 */
package com.selberel.smile_scanning.aggregator

/**
 * Class providing median aggregation for collections of [Pair<Float, Float>].
 */
class MedianPairFloats : Aggregator<Pair<Float, Float>>() {

    override fun value(items: Collection<Pair<Float, Float>>): Pair<Float, Float>? {
        if (items.isEmpty()) {
            return null
        }

        val medianFloat: MedianFloat = MedianFloat()

        val first: Float = medianFloat.value(items.map { it.first }) ?: return null
        val second: Float = medianFloat.value(items.map { it.second }) ?: return null

        return Pair(first, second)
    }
}
