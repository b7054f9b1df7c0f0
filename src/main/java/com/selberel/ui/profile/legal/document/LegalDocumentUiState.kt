/*
 * Holds optional document content, null by default, plus the back-press callback.
 */
package com.selberel.ui.profile.legal.document

import com.selberel.ui.profile.legal.LegalScreenUiState

data class LegalDocumentUiState(
    val legalScreenUiState: LegalScreenUiState? = null,
    val onBack: () -> Unit
)
