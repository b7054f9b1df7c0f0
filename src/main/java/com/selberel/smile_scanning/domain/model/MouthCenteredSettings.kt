/*
 * Holds mutable default threshold pairs for the mouth's off-center metric along X and Y.
 */
package com.selberel.smile_scanning.domain.model

data class MouthCenteredSettings(
     var offCenterX : FeedbackMetricThresholdPair = FeedbackMetricThresholdPair(1.0f, 0.8f),
     var offCenterY : FeedbackMetricThresholdPair = FeedbackMetricThresholdPair(0.7f, 0.5f),
)
