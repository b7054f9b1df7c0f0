/*
 * Defines the legal screens' UI events: a menu card tap that carries the document state, and a
 * back action.
 */
package com.selberel.ui.profile.legal

/**
 * Events used by the view (Compose) to notify the owner (ViewModel/View) that the user
 * interacted with the UI
 */
sealed class LegalEvent {
    data class OnLegalMenuCardClicked(val legalDocUiState: LegalScreenUiState): LegalEvent()
    object OnBack: LegalEvent()
}
