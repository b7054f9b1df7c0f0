package com.selberel.ui.welcome.smilemaker.cspErrorDialog

import com.selberel.ui.base.uiState.SdcDialogUiState

/**
 * Screen state for the dialog, whose content defaults to null.
 */
data class CspErrorDialogUiState(
	val dialogState: SdcDialogUiState? = null
)
