/*
 * Stores upper and lower poses and renders each as a display label, showing N/A for a null pose.
 */
package com.selberel.smile_scanning.domain.model

import java.text.DecimalFormat

class AltAzimuthPosePredictionImpl(override val upper: AltAzimuth?, override val lower: AltAzimuth?) :
    AltAzimuthPosePrediction {

    companion object {
        fun format(pose: AltAzimuth?, prefix: String): String {
            return (if (pose == null) prefix + " N/A"
            else {
                // Positives get a plus and negatives a minus; the negative subpattern only sets
                // the prefix, so both keep up to three decimals.
                val fmt = DecimalFormat("+#.###;-#")
                prefix + "  ⇅ " + fmt.format(pose.altitude) + "° ⇄ " + fmt.format(pose.azimuth) + "°"
            })
        }
    }

    fun getLabels() = listOf(
        format(upper, "upper"),
        format(lower, "lower")
    )
}
