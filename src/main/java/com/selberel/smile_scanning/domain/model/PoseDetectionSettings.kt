package com.selberel.smile_scanning.domain.model

/**
 * Settings for pose detection
 */
data class PoseDetectionSettings(
    /**
     * Whether pairwise pose detection is enabled
     */
    var pairwisePoseEnabled: Boolean = false,
    
    /**
     * Number of last observations to consider for aggregation
     */
    var aggregationWindow: Int = 10
)
