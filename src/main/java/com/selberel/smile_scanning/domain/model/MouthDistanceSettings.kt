/*
 * Holds min and max mouth distance threshold pairs; both defaults put the second value inward, 4.0
 * and 6.0.
 */
package com.selberel.smile_scanning.domain.model

data class MouthDistanceSettings(
     var minDistance : FeedbackMetricThresholdPair = FeedbackMetricThresholdPair(3.5f, 4.0f),
     var maxDistance : FeedbackMetricThresholdPair = FeedbackMetricThresholdPair(7.0f, 6.0f),
)
