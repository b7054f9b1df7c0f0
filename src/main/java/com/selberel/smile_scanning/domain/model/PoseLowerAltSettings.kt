package com.selberel.smile_scanning.domain.model

/**
 * Data class representing the altitude settings for lower jaw head pose validation
 */
data class PoseLowerAltSettings(
    var minAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        farLeft = FeedbackMetricThresholdPair(25.0f, 30.0f),
        left = FeedbackMetricThresholdPair(25.0f, 30.0f),
        middle = FeedbackMetricThresholdPair(25.0f, 30.0f),
        right = FeedbackMetricThresholdPair(25.0f, 30.0f),
        farRight = FeedbackMetricThresholdPair(25.0f, 30.0f)
    )
)
