/*
 * Drives the check-in start screen. On initialize it loads the screen content and a loading label
 * from the content repository on the IO dispatcher and merges both into the UI state. The continue
 * callback stored in that state turns loading on, waits one second, then pushes the event that
 * starts pre-fetching aligners.
 */
package com.selberel.ui.checkin.getstarted

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GetStartedCheckInViewModel(
    private val contentfulRepository: ContentfulRepository
) : MviViewModel<GetStartedCheckInUiState, GetStartedCheckInEvent>() {

    /**
     * The continue callback lives in the initial state, so every copy made by updateUiState keeps
     * it.
     */
    override val initialUiState = GetStartedCheckInUiState(
        onContinueClicked = {
            onContinueClicked()
        }
    )


    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    /**
     * Both fetches run one after the other, and the state is updated once with both results.
     */
    fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        val screen = contentfulRepository.fetchViewBasicById(CHECK_IN_START)
        val loadingLabel = contentfulRepository.fetchMicroCopy(LOADING_LABEL)
        updateUiState {
            it.copy(
                viewBasic = screen,
                loadingLabel = loadingLabel
            )
        }
    }

    private fun onContinueClicked() = viewModelScope.launch(Dispatchers.IO) {
        updateLoading(true)
        delay(1000)
        pushEvent(GetStartedCheckInEvent.PreFetchCaseAligners)
    }

    fun updateLoading(showLoading: Boolean) = viewModelScope.launch {
        updateUiState {
            it.copy(isLoading = showLoading)
        }
    }

    companion object {
        /**
         * Entry identifiers passed to the repository lookups above.
         */
        private const val CHECK_IN_START = "46ewmuMKtM0tl7sDyd6dKu"
        private const val LOADING_LABEL = "2jeJZ0qgYXXccgajF3H0bM"
    }
}
