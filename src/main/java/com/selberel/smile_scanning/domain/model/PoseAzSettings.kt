package com.selberel.smile_scanning.domain.model

/**
 * Data class representing the azimuth settings for head pose validation
 */
data class PoseAzSettings(
    var minAz: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        farLeft = FeedbackMetricThresholdPair(20.0f, 25.0f),
        left = FeedbackMetricThresholdPair(15.0f, 15.0f),
        middle = FeedbackMetricThresholdPair(-15.0f, -10.0f),
        right = FeedbackMetricThresholdPair(-30.0f, -25.0f),
        farRight = FeedbackMetricThresholdPair(-40.0f, -35.0f)
    ),

    var maxAz: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        farLeft = FeedbackMetricThresholdPair(40.0f, 35.0f),
        left = FeedbackMetricThresholdPair(30.0f, 25.0f),
        middle = FeedbackMetricThresholdPair(15.0f, 10.0f),
        right = FeedbackMetricThresholdPair(-15.0f, -10.0f),
        farRight = FeedbackMetricThresholdPair(-30.0f, -20.0f)
    )
)
