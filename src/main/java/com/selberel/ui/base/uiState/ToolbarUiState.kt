/*
 * Describes toolbar appearance and behaviour, and every field has a default. The defaults give a
 * titleless toolbar showing only a bottom line, with no-op click handlers and the default close
 * and back icons.
 */
package com.selberel.ui.base.uiState

import androidx.annotation.DrawableRes

import com.selberel.R

data class ToolbarUiState(
    val title: String = "",
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val showLogo: Boolean = false,
    val showBottomLine: Boolean = true,
    val onClickBackButton: () -> Unit = {},
    val onClickCloseButton: () -> Unit = {},
    @DrawableRes val closeIcon: Int = R.drawable.ic_close_image,
    @DrawableRes val backIcon: Int = R.drawable.ic_chevron_left,
)
