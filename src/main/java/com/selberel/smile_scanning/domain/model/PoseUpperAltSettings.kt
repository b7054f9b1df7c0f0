package com.selberel.smile_scanning.domain.model

/**
 * Data class representing the altitude settings for upper jaw head pose validation
 */
data class PoseUpperAltSettings(
    var maxAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        farLeft = FeedbackMetricThresholdPair(-48.0f, -45.0f),
        left = FeedbackMetricThresholdPair(-48.0f, -45.0f),
        middle = FeedbackMetricThresholdPair(-50.0f, -48.0f),
        right = FeedbackMetricThresholdPair(-48.0f, -45.0f),
        farRight = FeedbackMetricThresholdPair(-48.0f, -45.0f)
    ),

    var minAlt: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        farLeft = FeedbackMetricThresholdPair(-20.0f, -25.0f),
        left = FeedbackMetricThresholdPair(-20.0f, -25.0f),
        middle = FeedbackMetricThresholdPair(-20.0f, -25.0f),
        right = FeedbackMetricThresholdPair(-20.0f, -25.0f),
        farRight = FeedbackMetricThresholdPair(-20.0f, -25.0f)
    )
)
