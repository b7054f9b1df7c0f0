/*
 * Holds one mutable value, countingModeTriggerMs, which defaults to 3000.
 */
package com.selberel.smile_scanning.domain.model

data class TeethCountArchCoverageForPoseSettings(
    var countingModeTriggerMs: Int = 3000
)
