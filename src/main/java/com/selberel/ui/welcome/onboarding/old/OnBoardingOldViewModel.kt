/*
 * Holds the UI state for the onboarding screen. It starts from a fixed state whose click callbacks
 * push events. After initialize, it fetches the welcome content on the IO dispatcher and copies
 * that content into the state.
 */
package com.selberel.ui.welcome.onboarding.old

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.utils.providers.toTextInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnBoardingOldViewModel(
    private val contentfulRepository: ContentfulRepository,
) : MviViewModel<OnBoardingUiState, OnBoardingEvent>() {

    /**
     * Built once per view model, so initialUiState is always this same instance. The
     * lambdas capture pushEvent instead of navigating, which leaves navigation to the screen that
     * observes the events.
     */
    override val initialUiState = OnBoardingUiState(
        loader = LoaderUiState(label = R.string.sign_in_loading.toTextInfo()),
        onSignInClicked = { pushEvent(OnBoardingEvent.SignInClick) },
        onLearnMoreClicked = { pushEvent(OnBoardingEvent.LearnMoreClick) }
    )


    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    private fun updateContentfulInfo(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Contentful entry id of the onboarding welcome screen
        val onBoardingWelcome = contentfulRepository.fetchScreenOnboardingWelcome("4NJrE51sklWYle0fRdCfIL")
        // copy replaces only the fetched content and keeps the loader and the click callbacks of
        // the current state.
        updateUiState { state -> state.copy(onBoardingWelcome = onBoardingWelcome) }
    }
}
