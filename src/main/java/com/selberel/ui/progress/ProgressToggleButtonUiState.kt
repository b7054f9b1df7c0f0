/*
 * UI state for a toggle between treatment plan and progress photos; click callbacks default to
 * doing nothing.
 */
package com.selberel.ui.progress

data class ProgressToggleButtonUiState(
    val isTreatmentSelected: Boolean,
    val treatmentPlanString: String,
    val progressPhotoString: String,
    val onClickTreatmentPlan: () -> Unit = {},
    val onClickProgressPhoto: () -> Unit = {}
)
