/*
 * Pairs how long one predict call took in milliseconds with the throttling rate in force.
 */
package com.selberel.smile_scanning.detector

data class PredictionTiming(val ms: Long, val throttlingRate: Int)
