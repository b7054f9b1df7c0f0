/*
 * Holds mutable minimum and maximum distance threshold pairs, with preset float defaults used when
 * none are given.
 */
package com.selberel.smile_scanning.domain.model

data class ArchDistanceSettings(
    var minDistance: FeedbackMetricThresholdPair = FeedbackMetricThresholdPair(
        0.15f,
        0.16f,
    ),
    var maxDistance: FeedbackMetricThresholdPair = FeedbackMetricThresholdPair(
        0.4f,
        0.25f,
    ),
)
