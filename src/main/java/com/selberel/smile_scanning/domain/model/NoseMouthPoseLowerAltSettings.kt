/*
 * Holds minAlt as five yaw-dependent threshold pairs for the nose-mouth pose.
 */
package com.selberel.smile_scanning.domain.model

/**
 * Every default slot is 15.0/20.0, so yaw changes nothing until a caller replaces minAlt.
 */
data class NoseMouthPoseLowerAltSettings(
     var minAlt : FeedbackMetricPoseYawDependentLimits = FeedbackMetricPoseYawDependentLimits(
        FeedbackMetricThresholdPair(15.0f, 20.0f),
        FeedbackMetricThresholdPair(15.0f, 20.0f),
        FeedbackMetricThresholdPair(15.0f, 20.0f),
        FeedbackMetricThresholdPair(15.0f, 20.0f),
        FeedbackMetricThresholdPair(15.0f, 20.0f),
    ),
)
