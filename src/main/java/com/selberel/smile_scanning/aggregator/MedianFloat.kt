/*
 * Returns the median of a float collection, or null when it is empty.
 */
package com.selberel.smile_scanning.aggregator

/**
 * Class providing median aggregation for collections of [Float].
 */
class MedianFloat : Aggregator<Float>() {

    override fun value(items: Collection<Float>): Float? {
        if (items.isEmpty()) {
            return null
        }
        val sorted: List<Float> = items.sorted()
        // An even size averages the two middle values: for [1,2,4,9], indices 2 and 1 give (4+2)/2
        // = 3.
        return if (sorted.size % 2 == 0) {
            (sorted[sorted.size / 2] + sorted[(sorted.size - 1) / 2]) / 2
        } else {
            sorted[sorted.size / 2]
        }
    }
}
