/*
 * Holds what a button needs to render and react: its text, type, theme and click callback,
 * defaulting to a filled label button.
 */
package com.selberel.ui.base.uiState

import com.selberel.theme.composables.ButtonType
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.utils.providers.TextInfo

data class ButtonUiState(
    val text: TextInfo,
    val buttonType: ButtonType = ButtonType.Label,
    val theme: SdcButtonTheme.ButtonTheme = SdcButtonTheme.filled,
    val onClick: () -> Unit,
)
