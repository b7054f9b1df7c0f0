/*
 * Loads the legal profile tab from the repository when initialized and copies it into the UI
 * state, which rebuilds the menu cards. Card clicks are sent out as events.
 */
package com.selberel.ui.profile.legal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LegalViewModel(
    private val contentfulRepository: ContentfulRepository
) : MviViewModel<LegalUiState, LegalEvent>() {

    /**
     * The first state has no tab, so the menu stays empty until the fetch finishes.
     */
    override val initialUiState = LegalUiState {
        pushEvent(LegalEvent.OnLegalMenuCardClicked(it))
    }

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    private fun updateContentfulInfo(): Job = viewModelScope.launch(Dispatchers.IO) {
        val legal = contentfulRepository.fetchScreenProfileTabLegal()

        updateUiState {
            copy(menuTab = legal)
        }
    }

}
