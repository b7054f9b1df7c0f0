package com.selberel.smile_scanning.domain.model

/**
 * Data class representing the minimum and maximum altitude limits, per yaw class, for the combined pose check
 */
data class PoseBothAltSettings(
    var minAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        full = FeedbackMetricThresholdPair(-20.0f, -15.0f),
        threeQuar = FeedbackMetricThresholdPair(-20.0f, -15.0f),
        profile = FeedbackMetricThresholdPair(-20.0f, -15.0f),
        upperTeeth = FeedbackMetricThresholdPair(-20.0f, -15.0f),
        lowerTeeth = FeedbackMetricThresholdPair(-20.0f, -15.0f)
    ),

    var maxAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        full = FeedbackMetricThresholdPair(20.0f, 15.0f),
        threeQuar = FeedbackMetricThresholdPair(20.0f, 15.0f),
        profile = FeedbackMetricThresholdPair(20.0f, 15.0f),
        upperTeeth = FeedbackMetricThresholdPair(20.0f, 15.0f),
        lowerTeeth = FeedbackMetricThresholdPair(20.0f, 15.0f)
    )
)
