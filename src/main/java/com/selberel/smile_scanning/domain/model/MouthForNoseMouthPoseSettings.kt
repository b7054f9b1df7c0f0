/*
 * Wraps three pitch-dependent mouth threshold pairs for the nose-mouth pose; the third default is
 * -1.0 in both slots.
 */
package com.selberel.smile_scanning.domain.model

data class MouthForNoseMouthPoseSettings(
     var limits : FeedbackMetricPosePitchDependentLimits = FeedbackMetricPosePitchDependentLimits(
        FeedbackMetricThresholdPair(0.30f, 0.36f),
        FeedbackMetricThresholdPair(0.22f, 0.36f),
        FeedbackMetricThresholdPair(-1.0f, -1.0f),
    ),
)
