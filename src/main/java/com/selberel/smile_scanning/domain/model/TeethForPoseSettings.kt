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
        upper = FeedbackMetricThresholdPair(1.2F, 1.1F),
        lower = FeedbackMetricThresholdPair(1.3F, 1.2F),
        bothUpper = FeedbackMetricThresholdPair(1.2F, 1.3F),
        bothLower = FeedbackMetricThresholdPair(1.2F, 1.3F)
    ),
    var minCountLimits: FeedbackMetricPoseNameDependentLimits = FeedbackMetricPoseNameDependentLimits(
        upper = FeedbackMetricThresholdPair(5F, 6F),
        lower = FeedbackMetricThresholdPair(5F, 6F),
        bothUpper = FeedbackMetricThresholdPair(5F, 5F),
        bothLower = FeedbackMetricThresholdPair(5F, 5F)
    )
)
