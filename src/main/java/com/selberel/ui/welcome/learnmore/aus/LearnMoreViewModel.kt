/*
 * Drives the learn-more screen: state starts with no content and a CTA handler that emits a
 * GetStarted event, then initialize fetches the content entry on the IO dispatcher and swaps it
 * into state.
 */
package com.selberel.ui.welcome.learnmore.aus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LearnMoreViewModel(
    private val contentfulRepository: ContentfulRepository
) : MviViewModel<LearnMoreUiState, LearnMoreEvent>() {

    override val initialUiState: LearnMoreUiState =
        LearnMoreUiState(
            onCtaClick = ::onGetStartedClick
        )

    private fun onGetStartedClick() {
        pushEvent(LearnMoreEvent.GetStarted)
    }

    override fun initialize(lifecycle: Lifecycle) {
        viewModelScope.launch(Dispatchers.IO) {
            updateUiState {
                // copy keeps onCtaClick and rebuilds every derived field from the fetched data.
                it.copy(
                    data = contentfulRepository.fetchScreenOnboardingLearnMore("71wcCF8iPt7nnnTvN5WPho")
                )
            }
        }
    }
}
