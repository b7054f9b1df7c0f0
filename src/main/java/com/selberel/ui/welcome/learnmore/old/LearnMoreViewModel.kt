/*
 * Loads the learn-more screen content in the background and turns a CTA tap into a
 * smile-assessment event carrying the entry's CTA URL. The initial state has no data; `initialize`
 * fills it in through `updateUiState`, and the click handler reads whatever state is current at
 * tap time.
 */
package com.selberel.ui.welcome.learnmore.old

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LearnMoreViewModel(private val contentfulRepository: ContentfulRepository) : MviViewModel<LearnMoreUiState, LearnMoreEvent>() {

    override val initialUiState = LearnMoreUiState(
        onCtaClick = ::onTakeAssessmentClick
    )

    override fun initialize(lifecycle: Lifecycle) {
        viewModelScope.launch(Dispatchers.IO) {
            // Contentful entry id of the learn-more screen
            updateUiState { it.copy(data = contentfulRepository.fetchScreenOnboardingLearnMore("6cfZ0q39VkzZcbP2BbzFp3")) }
        }
    }

    private fun onTakeAssessmentClick() {
        // Without a loaded entry or a CTA URL, the tap sends no event.
        getCurrentUiState().data?.ctaUrl?.let {
            pushEvent(
                LearnMoreEvent.SmileAssessment(it)
            )
        }
    }
}
