package com.selberel.smile_scanning.domain.model

/**
 * Data class representing the azimuth settings for head pose validation
 */
data class PoseAzSettings(
    var minAz: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        full = FeedbackMetricThresholdPair(20.0f, 25.0f),
        threeQuar = FeedbackMetricThresholdPair(15.0f, 15.0f),
        profile = FeedbackMetricThresholdPair(-15.0f, -10.0f),
        upperTeeth = FeedbackMetricThresholdPair(-30.0f, -25.0f),
        lowerTeeth = FeedbackMetricThresholdPair(-40.0f, -35.0f)
    ),

    var maxAz: FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        full = FeedbackMetricThresholdPair(40.0f, 35.0f),
        threeQuar = FeedbackMetricThresholdPair(30.0f, 25.0f),
        profile = FeedbackMetricThresholdPair(15.0f, 10.0f),
        upperTeeth = FeedbackMetricThresholdPair(-15.0f, -10.0f),
        lowerTeeth = FeedbackMetricThresholdPair(-30.0f, -20.0f)
    )
)
