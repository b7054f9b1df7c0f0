/*
 * Holds the dialog content that the error dialog renders from its view model.
 */
package com.selberel.ui.welcome.smilemaker.smpErrorDialog

import com.selberel.ui.base.uiState.SdcDialogUiState

data class SmpErrorDialogUiState(
    val dialogState: SdcDialogUiState
)
