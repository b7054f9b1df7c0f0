/*
 * Holds what a waiting-room card bottom sheet shows: title and description text with their styles,
 * two buttons and a close action.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import androidx.compose.ui.text.TextStyle
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.utils.providers.TextInfo

data class WaitingRoomCardBottomSheetUiState(
    val title: TextInfo,
    val titleStyle: TextStyle = SdcTextStyle.title4,
    val description: TextInfo,
    val descriptionStyle: TextStyle = SdcTextStyle.default,
    val primaryCTA: ButtonUiState,
    val secondaryCTA: ButtonUiState,
    val showCloseBtn: Boolean = true,
    val onCloseClick: () -> Unit
)
