/*
 * Lists the places a check-in can be launched from. The view model maps each one to a starting
 * screen.
 */
package com.selberel.ui.alignerscheckin

enum class CheckInOrigin {
    FIRST_ALIGNER_CHECK_IN_UNCOMPLETED,
    MID_TREATMENT_CHECK_IN_UNCOMPLETED,
    MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED,
    MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED,
    TRACK_PROGRESS,
    CONFIRMATION_TREATMENT,
    DEFAULT;

    val isDefault: Boolean
        get() = this == DEFAULT
}
