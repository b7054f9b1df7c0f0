/*
 * Defines the contract for screens that show check-in progress, along with the shared step
 * positions and flow totals they pass in.
 */
package com.selberel.ui.alignerscheckin

interface ICheckInProgressBar {
    fun setCheckInProgress(step: Int, totalSteps: Int)

    companion object {
        // Sits below every real step value, which all start at 1.
        const val PROGRESS_BAR_GONE = 0

        // Steps 2 and 3 each have two names, for screens that fill the same position in the flow.
        const val CHECK_IN_STEP_IS_THIS_YOUR_FIRST_ALIGNER = 1
        const val CHECK_IN_STEP_SELECTION_ALIGNER_NUMBER = 2
        const val CHECK_IN_STEP_ALIGNER_DETAILS = 2
        const val CHECK_IN_STEP_SELECTION_ALIGNER_NUMBER_DATE = 3
        const val CHECK_IN_STEP_HOW_TO_USE = 3
        const val CHECK_IN_STEP_FIRST_STEPS = 4
        const val CHECK_IN_STEP_PUT_IN_ALIGNER = 5
        const val CHECK_IN_STEP_SEAT_ALIGNER = 6
        const val CHECK_IN_STEP_HYGIENE_TIPS = 7
        const val CHECK_IN_STEP_ASSESS_FIT = 8

        // Each total is the count for one flow, matched with setCheckInProgress's totalSteps.
        const val MID_TREATMENT_CHECK_IN_TOTAL_STEPS = 5
        const val FIRST_ALIGNER_CHECK_IN_TOTAL_STEPS = 9
    }
}
