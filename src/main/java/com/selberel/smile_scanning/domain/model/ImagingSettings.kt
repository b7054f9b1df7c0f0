/*
 * Gathers imaging defaults: the pose order, the pose detection method, float timings, feedback
 * thresholds, and integer window and frame counts, all of them mutable.
 */
package com.selberel.smile_scanning.domain.model

import com.selberel.smile_scanning.aggregator.PoseDetectionMethod

data class ImagingSettings(
    var poses: List<Pose> = Pose.OrderedSet.lowerStartResetToMiddle,
    var poseDetection: PoseDetectionMethod = PoseDetectionMethod.NOSE_MOUTH,
    var poseTransitionDuration: Float = 3.0f,
    var poseIntersticeDuration: Float = 0.0f,
    var feedbackMetricThresholdSettings: FeedbackMetricThresholdSettings = FeedbackMetricThresholdSettings(),
    var feedbackAggregationWindow: Int = 7,
    var framesPerPose: Int = 5,
    var frameInterval: Float = 0.1f
)
