/*
 * Holds one mutable aggregation window size for metrics, defaulting to 10.
 */
package com.selberel.smile_scanning.domain.model

data class MetricsSettings(
    var aggregationWindow: Int = 10
)
