/*
 * Holds an optional loader label; None is the shared unlabeled instance.
 */
package com.selberel.ui.base.uiState

import com.selberel.utils.providers.TextInfo

data class LoaderUiState(val label: TextInfo? = null) {
    companion object {
        val None = LoaderUiState()
    }
}
