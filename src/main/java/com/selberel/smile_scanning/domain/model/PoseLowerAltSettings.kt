package com.selberel.smile_scanning.domain.model

/**
 * Data class representing the altitude settings for lower jaw head pose validation
 */
data class PoseLowerAltSettings(
    var minAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        full = FeedbackMetricThresholdPair(25.0f, 30.0f),
        threeQuar = FeedbackMetricThresholdPair(25.0f, 30.0f),
        profile = FeedbackMetricThresholdPair(25.0f, 30.0f),
        upperTeeth = FeedbackMetricThresholdPair(25.0f, 30.0f),
        lowerTeeth = FeedbackMetricThresholdPair(25.0f, 30.0f)
    )
)
