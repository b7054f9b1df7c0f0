/*
 * Wraps three pitch-dependent mouth threshold pairs for pose; the first two defaults match at
 * 1.85/1.6, the third is 2.2/2.0.
 */
package com.selberel.smile_scanning.domain.model

data class MouthForPoseSettings(
     var limits : FeedbackMetricPosePitchDependentLimits = FeedbackMetricPosePitchDependentLimits(
        FeedbackMetricThresholdPair(1.85f, 1.6f),
        FeedbackMetricThresholdPair(1.85f, 1.6f),
        FeedbackMetricThresholdPair(2.2f, 2.0f),
    ),
)
