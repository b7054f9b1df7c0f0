package com.selberel.smile_scanning.domain.model

/**
 * Data class representing the altitude settings for upper jaw head pose validation
 */
data class PoseUpperAltSettings(
    var maxAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        full = FeedbackMetricThresholdPair(-48.0f, -45.0f),
        threeQuar = FeedbackMetricThresholdPair(-48.0f, -45.0f),
        profile = FeedbackMetricThresholdPair(-50.0f, -48.0f),
        upperTeeth = FeedbackMetricThresholdPair(-48.0f, -45.0f),
        lowerTeeth = FeedbackMetricThresholdPair(-48.0f, -45.0f)
    ),

    var minAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        full = FeedbackMetricThresholdPair(-20.0f, -25.0f),
        threeQuar = FeedbackMetricThresholdPair(-20.0f, -25.0f),
        profile = FeedbackMetricThresholdPair(-20.0f, -25.0f),
        upperTeeth = FeedbackMetricThresholdPair(-20.0f, -25.0f),
        lowerTeeth = FeedbackMetricThresholdPair(-20.0f, -25.0f)
    )
)
