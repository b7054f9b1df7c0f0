/*
 * Gathers every detection, imaging and metrics settings group into one mutable data class. Each
 * property defaults to a new instance, so `Settings()` with no arguments is fully populated and
 * each object owns its own sub-settings.
 */
package com.selberel.smile_scanning.domain.model

data class Settings(
    var version: String = "0.0.18",
    var name: String = "",
    var imaging: ImagingSettings = ImagingSettings(),
    var metrics: MetricsSettings = MetricsSettings(),
    var faceDetection: FaceDetectionSettings = FaceDetectionSettings(),
    var mouthDetection: MouthDetectionSettings = MouthDetectionSettings(),
    var noseDetection: NoseDetectionSettings = NoseDetectionSettings(),
    var teethDetection: TeethDetectionSettings = TeethDetectionSettings(),
    var poseDetection: PoseDetectionSettings = PoseDetectionSettings()
)
