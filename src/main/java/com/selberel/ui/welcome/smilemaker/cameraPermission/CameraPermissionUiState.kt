/*
 * Immutable camera-permission screen state; by default no dialog shows, loading is off and the
 * loader holds null.
 */
package com.selberel.ui.welcome.smilemaker.cameraPermission

import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.base.uiState.SdcDialogUiState

data class CameraPermissionUiState(
    val sdcDialog: SdcDialogUiState? = null,
    val isLoading: Boolean = false,
    val loadingState: LoaderUiState = LoaderUiState(null)
)
