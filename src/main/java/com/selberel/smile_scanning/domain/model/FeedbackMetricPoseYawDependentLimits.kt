/*
 * Holds one matched/unmatched threshold pair for each of five yaw bands, ordered far left to far
 * right.
 */
package com.selberel.smile_scanning.domain.model

data class FeedbackMetricPoseYawDependentLimits(
    var farLeft: FeedbackMetricThresholdPair,
    var left: FeedbackMetricThresholdPair,
    var middle: FeedbackMetricThresholdPair,
    var right: FeedbackMetricThresholdPair,
    var farRight: FeedbackMetricThresholdPair
)
