/*
 * Sealed set of camera-permission screen actions, so a `when` over them can be exhaustive; only
 * the smile-scanner one carries data, an account id.
 */
package com.selberel.ui.welcome.smilemaker.cameraPermission

sealed class CameraPermissionEvent {

    object RequestPermission : CameraPermissionEvent()

    object NavigateToOnboarding : CameraPermissionEvent()

    data class NavigateToSmileScanner(val accountId: String) : CameraPermissionEvent()

    object NavigateToAppSettingsScreen : CameraPermissionEvent()
}
