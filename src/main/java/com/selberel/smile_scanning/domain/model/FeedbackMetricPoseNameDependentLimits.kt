/*
 * Mutable threshold pairs keyed by pose name: upper, lower, bothUpper and bothLower.
 */
package com.selberel.smile_scanning.domain.model

data class FeedbackMetricPoseNameDependentLimits(
    var upper: FeedbackMetricThresholdPair,
    var lower: FeedbackMetricThresholdPair,
    var bothUpper: FeedbackMetricThresholdPair,
    var bothLower: FeedbackMetricThresholdPair,
)
