/*
 * Maps a rotation in degrees to one of four device orientations. Each orientation is exposed as a
 * camera position and as a string map for JavaScript consumers.
 */
package com.selberel.smile_scanning.domain.utils

import com.selberel.smile_scanning.domain.model.Pose

enum class DeviceOrientation(val rawValue: String) {
    PORTRAIT("portrait"),
    PORTRAIT_UPSIDE_DOWN("portraitUpsideDown"),
    LANDSCAPE_LEFT("landscapeLeft"),
    LANDSCAPE_RIGHT("landscapeRight"),
    NONE("none");

    /**
     * NONE has no camera position, so the cameraPosition entry in its map is null.
     */
    val cameraPosition
        get() = when (this) {
            PORTRAIT -> Pose.CameraPosition.PORTRAIT
            PORTRAIT_UPSIDE_DOWN -> Pose.CameraPosition.PORTRAIT_UPSIDE_DOWN
            LANDSCAPE_LEFT -> Pose.CameraPosition.LANDSCAPE_LEFT
            LANDSCAPE_RIGHT -> Pose.CameraPosition.LANDSCAPE_RIGHT
            NONE -> null
        }

    fun javascriptRepresentation(): java.util.HashMap<String, String?> =
        hashMapOf(
            "value" to this.rawValue,
            "cameraPosition" to cameraPosition?.rawValue
        )

    companion object {
        // Branches are tested in order, so a shared bound goes to the earlier one: 135 gives
        // LANDSCAPE_RIGHT and 225 gives PORTRAIT_UPSIDE_DOWN, while 350 or 10 gives PORTRAIT.
        fun forRotation(degrees: Int) = when {
            degrees >= 315 || degrees < 45 -> PORTRAIT
            degrees in 45..135 -> LANDSCAPE_RIGHT
            degrees in 135..225 -> PORTRAIT_UPSIDE_DOWN
            degrees in 225..315 -> LANDSCAPE_LEFT
            else -> NONE
        }
    }
}
