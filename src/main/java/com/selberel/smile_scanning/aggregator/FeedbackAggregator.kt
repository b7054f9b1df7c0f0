/*
 * Contract for turning per-frame scanning metrics into user feedback. Providers are set up through
 * initProviders with a pose method, thresholds and a transition duration. feedback then reports
 * results through its callback, and reset clears state for a given pose.
 */
package com.selberel.smile_scanning.aggregator

import com.selberel.smile_scanning.domain.model.FeedbackMetricThresholdSettings
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.ScanningMetrics

interface FeedbackAggregator {
    fun initProviders(
        poseMethod: PoseDetectionMethod,
        settings: FeedbackMetricThresholdSettings,
        poseTransitionDuration: Float
    )
    fun feedback(metrics: ScanningMetrics, pose: Pose, callback: (ScanningFeedback?) -> Unit)
    fun reset(pose: Pose)
}
