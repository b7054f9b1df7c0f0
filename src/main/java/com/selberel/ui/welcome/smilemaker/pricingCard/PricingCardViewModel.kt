/*
 * Fetches one card group from ContentfulRepository when initialize runs, and stores it through
 * updateUiState; PricingCardUiState then turns it into display text.
 */
package com.selberel.ui.welcome.smilemaker.pricingCard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.welcome.smilemaker.pricingCard.status.PricingCardEvent
import com.selberel.ui.welcome.smilemaker.pricingCard.status.PricingCardUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PricingCardViewModel(
    private val contentFulRepository: ContentfulRepository
) :
    MviViewModel<PricingCardUiState, PricingCardEvent>() {
    override val initialUiState: PricingCardUiState = PricingCardUiState()

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the fetch is cancelled when the
     * ViewModel is cleared; the returned Job lets callers wait on or cancel it.
     */
    fun updateContentfulInfo(): Job = viewModelScope.launch(Dispatchers.IO) {
        val cardGroup = contentFulRepository.fetchCardGroup("gYPiC88wy0zvA5sOIo2JG")
        updateUiState { copy(pricingCard = cardGroup) }
    }
}
