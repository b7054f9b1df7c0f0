/*
 * Holds minAz and maxAz, each as five yaw-dependent threshold pairs for the nose-mouth pose.
 */
package com.selberel.smile_scanning.domain.model

/**
 * The min and max defaults mirror by sign across the middle slot, which spans -10 to 10 in first
 * values and -5 to 5 in second; slot one's 12/15 to 35/30 reappears negated in slot five.
 */
data class NoseMouthPoseAzSettings(
     var minAz : FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        FeedbackMetricThresholdPair(12.0f, 15.0f),
        FeedbackMetricThresholdPair(15.0f, 17.0f),
        FeedbackMetricThresholdPair(-10.0f, -5.0f),
        FeedbackMetricThresholdPair(-35.0f, -30.0f),
        FeedbackMetricThresholdPair(-35.0f, -30.0f),
    ),
     var maxAz : FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        FeedbackMetricThresholdPair(35.0f, 30.0f),
        FeedbackMetricThresholdPair(35.0f, 30.0f),
        FeedbackMetricThresholdPair(10.0f, 5.0f),
        FeedbackMetricThresholdPair(-15.0f, -17.0f),
        FeedbackMetricThresholdPair(-12.0f, -15.0f),
    ),
)
