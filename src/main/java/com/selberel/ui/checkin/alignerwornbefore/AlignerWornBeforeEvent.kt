/*
 * The two choices the aligner-worn-before screen reports, one per button.
 */
package com.selberel.ui.checkin.alignerwornbefore

sealed class AlignerWornBeforeEvent {

    object FirstAlignerEvent : AlignerWornBeforeEvent()
    object TreatmentStartedAlignerEvent : AlignerWornBeforeEvent()

}
