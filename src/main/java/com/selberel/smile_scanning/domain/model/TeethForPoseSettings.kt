/*
 * Holds the tunable defaults for pose capture: timing values, arch coverage thresholds and
 * factors, and a pair of limits for each pose (front, left, right, open) for both aspect ratio and
 * minimum count. Every field is var, so a caller can change any value after construction, and
 * because this is a data class, copy and equality use all the fields.
 */
package com.selberel.smile_scanning.domain.model

data class TeethForPoseSettings(
    var poseAttemptDurationMs: Int = 800,
    var lipGuidanceTriggerTimingMs: Int = 6000,
    var lipGuidanceResetTimingMs: Int = 40000,
    var archCoverageThreshold: Float = 0.92F,
    var minArchCoverage: Float = 0.7F,
    var minArchCoverageThresholdFactor: Float = 0.7F,
    var archCoverageThresholdDecayFactor: Float = 0.9F,
    var aspectRatioLimits: FeedbackMetricPoseNameDependentLimits = FeedbackMetricPoseNameDependentLimits(
        front = FeedbackMetricThresholdPair(1.2F, 1.1F),
        left = FeedbackMetricThresholdPair(1.3F, 1.2F),
        right = FeedbackMetricThresholdPair(1.2F, 1.3F),
        open = FeedbackMetricThresholdPair(1.2F, 1.3F)
    ),
    var minCountLimits: FeedbackMetricPoseNameDependentLimits = FeedbackMetricPoseNameDependentLimits(
        front = FeedbackMetricThresholdPair(5F, 6F),
        left = FeedbackMetricThresholdPair(5F, 6F),
        right = FeedbackMetricThresholdPair(5F, 5F),
        open = FeedbackMetricThresholdPair(5F, 5F)
    )
)
