/*
 * Drives the aligner-wear question screen of check-in. The initial state carries two click
 * handlers that emit navigation events. Initialize loads the screen's content on the IO dispatcher
 * and copies it into the state.
 */
package com.selberel.ui.checkin.alignerwornbefore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlignerWornBeforeViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<AlignerWornBeforeUiState, AlignerWornBeforeEvent>() {

    /**
     * Only the first-aligner handler logs an analytics event, before pushing its event; the other
     * handler just pushes.
     */
    override val initialUiState: AlignerWornBeforeUiState = AlignerWornBeforeUiState(
        firstAlignerEvent = {
            analyticsManager.trackSwrveEvent("aligner.checkin.flow")
            pushEvent(AlignerWornBeforeEvent.FirstAlignerEvent)
        },
        treatmentStartedEvent = { pushEvent(AlignerWornBeforeEvent.TreatmentStartedAlignerEvent) }
    )

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    /**
     * Returns the launched Job so callers can wait on or cancel the load; it runs in
     * viewModelScope, so it stops when the model is cleared.
     */
    fun updateContentfulInfo(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Contentful entry id of this screen's content
        val screen = contentfulRepository.fetchViewBasicById("391seZZ2qJ61WWJiudO59T")
        updateUiState { state ->
            state.copy(viewBasic = screen)
        }
    }
}
