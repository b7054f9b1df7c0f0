/*
 * Holds everything a photo-taking screen renders, built from content, camera config and callbacks.
 * All display fields are computed once at construction from the constructor values, so a changed
 * state needs a new instance, e.g. through copy. The retake and use-photo callbacks stay private
 * and are reached only through the retake view.
 */
package com.selberel.ui.smilecheckin.takephoto

import android.graphics.Bitmap
import com.contentful.vault.Asset
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.ViewBasic

data class TakePhotoUiState(
    val viewBasic: ViewBasic? = null,
    val tipAsset: Asset? = null,
    val overlayMicroCopy: String? = null,
    val config: CameraConfig,
    val onTakePhoto: () -> Unit,
    val onToggleFlash: () -> Unit,
    val onSwitchCameras: () -> Unit,
    val onTipButtonClick: (ViewBasic) -> Unit,
    private val onRetake: () -> Unit,
    private val onUsePhoto: (Bitmap) -> Unit,

    val takenBitmap: Bitmap? = null,
    val overlayEnabled: Boolean = false,
    val oldHideOverlay: Boolean = false,
    private val cameraPosition: CameraPosition = CameraPosition.UP,
    private val retakeCta: Cta? = null,
    private val usePhotoCta: Cta? = null
) {
    val showTipButton = true
    val tipButtonPhotoUrl = tipAsset?.url() ?: ""
    /**
     * The retake view exists only once a bitmap is taken, and its use-photo action passes that
     * same bitmap back. A missing CTA gives empty button text.
     */
    val retakeView =
            if (takenBitmap != null) RetakeView(
                    takenBitmap, retakeCta?.ctaText ?: "",
                    usePhotoCta?.ctaText ?: "", onRetake
            ) {
                onUsePhoto(takenBitmap)
            } else null
    val iconsRotation = cameraPosition.rotation
    val showRetakeView = retakeView != null
    /**
     * With overlayEnabled true and cameraPosition DOWN, hideOverlay is true, showOverlayView is
     * false and photoOverlayView is null.
     */
    val hideOverlay = oldHideOverlay || cameraPosition == CameraPosition.DOWN
    val showOverlayView = overlayEnabled && !hideOverlay
    val photoOverlayView = if (showOverlayView) PhotoOverlayView(
            rotatePhone = null,
            label = overlayMicroCopy ?: ""
    ) else null
    /**
     * Does nothing when viewBasic is null.
     */
    val onClickTip: () -> Unit = { viewBasic?.let { onTipButtonClick(it) } }
}
