/*
 * Sealed base holding mutable detection defaults that subclasses selectively override through
 * constructor arguments.
 */
package com.selberel.smile_scanning.domain.model

sealed class ObjectDetectionSettings(
    var frameRate: Int = 30,
    var aggregationWindow: Int = 10,
    var confidenceThreshold: Float = -1f,
    var iouThreshold: Float = -1f,
    var minMedianScoreThreshold: Float = -1f,
    var minAreaRatio: Float = -1f,
    var maxPredictionsCount: Int = -1,
    var maxCircularQueueSize: Int = -1
)
