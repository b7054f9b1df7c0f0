/*
 * Holds the explainer video screen's state: the media to play, an optional dialog, and the back,
 * skip and video-ended callbacks.
 */
package com.selberel.ui.welcome.smilemaker.explainerVideo

import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.utils.providers.MediaInfo

/**
 * Only media and the three callbacks must be supplied, because the video is shown and no dialog is
 * set by default.
 */
data class ExplainerVideoUiState(
    val showVideo: Boolean = true,
    val dialog: SdcDialogUiState? = null,
    val media: MediaInfo,
    val onBack: () -> Unit,
    val onSkip: () -> Unit,
    val onVideoEnded: () -> Unit,
)
