/*
 * Holds an optional banner message, with hasError derived from it and EMPTY as the shared
 * no-message instance.
 */
package com.selberel.ui.base.uiState

import com.selberel.utils.allNull
import com.selberel.utils.providers.TextInfo

data class ErrorUiState(
    val bannerMessage: TextInfo? = null,
) {
    val hasError get() = !allNull(bannerMessage)

    companion object {
        val EMPTY = ErrorUiState()
    }
}
