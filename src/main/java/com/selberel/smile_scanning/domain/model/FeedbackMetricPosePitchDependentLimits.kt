/*
 * Mutable threshold pairs chosen by pose pitch: upper, lower or straight.
 */
package com.selberel.smile_scanning.domain.model

data class FeedbackMetricPosePitchDependentLimits(
    var upper: FeedbackMetricThresholdPair,
    var lower: FeedbackMetricThresholdPair,
    var straight: FeedbackMetricThresholdPair,
)
