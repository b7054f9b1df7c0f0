/*
 * An immutable snapshot of progress-bar visibility and completion fraction.
 */
package com.selberel.ui.smilecheckin

data class SmileCheckInUiState(
    val showProgress: Boolean = false,
    private val step: Int = 0
) {
    /**
     * Seven steps plus one gives 8, so PHOTO_INTRO's 7 yields 0.875.
     */
    val progressPercentage: Float = step.toFloat() / (SmileCheckInStep.values().count() + 1)
}
