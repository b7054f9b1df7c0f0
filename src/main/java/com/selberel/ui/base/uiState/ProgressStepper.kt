/*
 * Holds the current step, the total step count and the message of a progress indicator.
 */
package com.selberel.ui.base.uiState

import com.selberel.utils.providers.TextInfo

data class ProgressStepper(
    val step: Int,
    val totalSteps: Int,
    val message: TextInfo,
)
