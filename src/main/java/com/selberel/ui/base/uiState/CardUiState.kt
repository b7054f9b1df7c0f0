/*
 * Holds a card's loading and visibility flags, its optional icon and texts, and the callback run
 * when the card is clicked.
 */
package com.selberel.ui.base.uiState

import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo

data class CardUiState(
    val isLoading: Boolean = false,
    val isVisible: Boolean = true,
    val icon: ImageInfo? = null,
    val title: TextInfo? = null,
    val subTitle: TextInfo? = null,
    val onCardClicked: () -> Unit,
)
