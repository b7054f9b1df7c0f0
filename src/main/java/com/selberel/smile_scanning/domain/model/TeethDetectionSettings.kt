/*
 * Fixes the score threshold and area ratio, leaving only the frame rate, which defaults to 15, for
 * callers to set.
 */
package com.selberel.smile_scanning.domain.model

class TeethDetectionSettings(
    frameRate: Int = 15
) : ObjectDetectionSettings(
    frameRate = frameRate,
    minMedianScoreThreshold = 0.49F,
    minAreaRatio = 0.2F
)
