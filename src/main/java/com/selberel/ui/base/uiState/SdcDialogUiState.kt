/*
 * Holds what a dialog needs to render: an optional image, title and description with default
 * styles, up to two optional buttons and close-button visibility. The close and dismiss callbacks
 * have no default, so every caller must supply both.
 */
package com.selberel.ui.base.uiState

import androidx.compose.ui.text.TextStyle

import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo

data class SdcDialogUiState(
    val image: ImageInfo? = null,
    val title: TextInfo,
    val titleStyle: TextStyle = SdcTextStyle.title4,
    val description: TextInfo,
    val descriptionStyle: TextStyle = SdcTextStyle.default,
    val primaryCTA: ButtonUiState? = null,
    val secondaryCTA: ButtonUiState? = null,
    val showCloseBtn: Boolean = true,
    val onCloseClick: () -> Unit,
    val onDismissClick: () -> Unit
)
