/*
 * Overrides base detection defaults with confidenceThreshold 0.93 and IoU threshold 0.1.
 */
package com.selberel.smile_scanning.domain.model

class NoseDetectionSettings(
) : ObjectDetectionSettings(
    confidenceThreshold = 0.93f,
    iouThreshold = 0.1f)
