package com.selberel.smile_scanning.domain.model

/**
 * Data class representing the minimum and maximum altitude limits, per yaw class, for the combined pose check
 */
data class PoseBothAltSettings(
    var minAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        farLeft = FeedbackMetricThresholdPair(-20.0f, -15.0f),
        left = FeedbackMetricThresholdPair(-20.0f, -15.0f),
        middle = FeedbackMetricThresholdPair(-20.0f, -15.0f),
        right = FeedbackMetricThresholdPair(-20.0f, -15.0f),
        farRight = FeedbackMetricThresholdPair(-20.0f, -15.0f)
    ),

    var maxAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        farLeft = FeedbackMetricThresholdPair(20.0f, 15.0f),
        left = FeedbackMetricThresholdPair(20.0f, 15.0f),
        middle = FeedbackMetricThresholdPair(20.0f, 15.0f),
        right = FeedbackMetricThresholdPair(20.0f, 15.0f),
        farRight = FeedbackMetricThresholdPair(20.0f, 15.0f)
    )
)
