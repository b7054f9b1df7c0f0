/*
 * Returns the median altitude and the median azimuth, each computed separately by MedianFloat, so
 * the result may match no single input; an empty collection gives null.
 */
package com.selberel.smile_scanning.aggregator

import com.selberel.smile_scanning.domain.model.AltAzimuth

/**
 * Class providing median aggregation for collections of [AltAzimuth].
 */
class MedianAltAzimuth : Aggregator<AltAzimuth>() {

    override fun value(items: Collection<AltAzimuth>): AltAzimuth? {
        if (items.isEmpty()) {
            return null
        }

        val medianFloat: MedianFloat = MedianFloat()

        val altitude: Float = medianFloat.value(items.map { it.altitude }) ?: 0F
        val azimuth: Float = medianFloat.value(items.map { it.azimuth }) ?: 0F

        return AltAzimuth(altitude, azimuth)
    }
}
