/*
 * Holds the menu's toolbar title and its cards, with no cards by default.
 */
package com.selberel.ui.profile.legal

import com.selberel.ui.base.uiState.CardUiState
import com.selberel.utils.providers.TextInfo

data class LegalMenuUiState(
    val title: TextInfo,
    val options: List<CardUiState> = emptyList(),
)
