/*
 * Holds the one-shot events the track-progress screen reacts to.
 */
package com.selberel.ui.progress.treatmentPlan

sealed class TrackProgressTreatmentPlanEvent {
    object NavigateToPhotos : TrackProgressTreatmentPlanEvent()
}
