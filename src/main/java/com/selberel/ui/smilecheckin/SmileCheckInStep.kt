/*
 * Orders the check-in steps and gives each a 1-based position for progress, and maps question IDs
 * back to a step.
 */
package com.selberel.ui.smilecheckin

enum class SmileCheckInStep {
    CURRENT_ALIGNER,
    SELECT_ALIGNER,
    SELECT_START_DATE,
    FIT_SATISFACTION,
    ALIGNER_ISSUE,
    WEAR_TIME,
    PHOTO_INTRO;

    /**
     * CURRENT_ALIGNER is 1 and PHOTO_INTRO is 7.
     */
    val position = ordinal + 1

    companion object {
        /**
         * Any ID other than 8 yields WEAR_TIME.
         */
        fun getStepFromQuestion(id: Int) = when (id) {
            8 -> ALIGNER_ISSUE
            10 -> WEAR_TIME
            else -> WEAR_TIME
        }
    }
}
