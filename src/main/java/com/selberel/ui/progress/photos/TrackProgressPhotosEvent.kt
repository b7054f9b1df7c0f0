/*
 * Lists the one-shot actions the photos screen can ask its view to perform.
 */
package com.selberel.ui.progress.photos

sealed class TrackProgressPhotosEvent {
    object NavigateToTreatmentPlan : TrackProgressPhotosEvent()
    object OpenPhotoBottomSheet : TrackProgressPhotosEvent()
    object ShowPhotosError : TrackProgressPhotosEvent()
    object ShowPhotoUploadedError : TrackProgressPhotosEvent()
}
