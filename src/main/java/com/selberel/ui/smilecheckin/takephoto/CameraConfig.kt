/*
 * Camera settings, which default to flash off, the back camera and capture enabled.
 */
package com.selberel.ui.smilecheckin.takephoto

data class CameraConfig(val isFlashOn: Boolean = false, val backFacingCamera: Boolean = true, val takeEnabled: Boolean = true)
