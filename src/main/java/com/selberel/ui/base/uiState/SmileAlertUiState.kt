package com.selberel.ui.base.uiState

import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo

/**
 * What SmileAlertDialog shows: title, rich-text description, an optional image and close icon, a
 * primary and an optional secondary button. buttonAction, when set, is handed to onAction after a
 * click on the primary button.
 */
data class SmileAlertUiState(
    val title: TextInfo,
    val description: TextInfo,
    val primaryButtonUiState: ButtonUiState,
    val secondaryButtonUiState: ButtonUiState? = null,
    val showCloseButton: Boolean = false,
    val onDismiss: () -> Unit = {},
    val isCancellable: Boolean = true,
    val imageInfo: ImageInfo? = null,
    val buttonAction: String? = null,
    val onAction: (String) -> Unit = {},
)
