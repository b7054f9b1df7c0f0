/*
 * Scan phases as integer steps, where a negative value marks a pause.
 */
package com.selberel.smile_scanning.ui

enum class ScannerState(val value: Int) {
    PAUSED(-1),
    LOWER_POSE(+1),
    BOTH_POSE(+2),
    UPPER_POSE(+3)
}
