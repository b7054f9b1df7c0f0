/*
 * Builds preset toolbar states so screens share the same buttons and icons.
 */
package com.selberel.ui.base.uiState

import com.selberel.R

object ToolbarUiStateFactory {

    /**
     * Close always shows on the right, and the back chevron shows only when showBackButton is
     * true. Both actions default to no-ops.
     */
    fun smileCheckInToolbar(
        onBack: () -> Unit = { },
        onClose: () -> Unit = { },
        showBackButton: Boolean = true
    ) = ToolbarUiState(
        showBackButton = showBackButton,
        showCloseButton = true,
        showLogo = false,
        onClickBackButton = onBack,
        onClickCloseButton = onClose,
        closeIcon = R.drawable.ic_close_purple,
        backIcon = R.drawable.ic_chevron_left
    )

}
