/*
 * Outcomes that predict reports for each frame: disabled, run, or skipped by throttling.
 */
package com.selberel.smile_scanning.detector

enum class PredictionStatus(rawValue: String){
    DISABLED("Disabled"),
    COMPLETED("Completed"),
    THROTTLED("Throttled")
}
