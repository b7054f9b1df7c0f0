/*
 * Holds two mutable float limits, one for the matched case and one for unmatched.
 */
package com.selberel.smile_scanning.domain.model

data class FeedbackMetricThresholdPair(var matched: Float, var unmatched: Float)
