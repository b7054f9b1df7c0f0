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
        showLeftBtn = showBackButton,
        showRightBtn = true,
        showLogo = false,
        leftAction = onBack,
        rightAction = onClose,
        rightBtnRes = R.drawable.ic_close_purple,
        leftBtnRes = R.drawable.ic_chevron_left
    )

}
