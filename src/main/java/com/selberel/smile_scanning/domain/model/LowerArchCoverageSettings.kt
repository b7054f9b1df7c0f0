/*
 * Sets coverage minimums of two front teeth and seven visible teeth, plus an aspect-ratio
 * threshold pair.
 */
package com.selberel.smile_scanning.domain.model

data class LowerArchCoverageSettings(
    var minFrontTeethCount: Int = 2,
    var minVisibleTeethCount: Int = 7,
    var aspectRatioThreshold: FeedbackMetricThresholdPair = FeedbackMetricThresholdPair(1.0f, 0.80f),
)
