/*
 * Drives the aligner-options screen. Initialization resets the stored aligner option to the
 * default, loads a toggle card and that option's treatment-time info, and publishes both in the UI
 * state. The state carries two callbacks back into this view model. Changing the option stores the
 * new index, refreshes the treatment time and pushes GetAlignerOption. Add-to-cart fetches a URL
 * and pushes a navigation event. Purchase analytics go out through a separate public method.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.Platform
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions.status.AlignerOptionsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlignerOptionsViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val storageManager: StorageManager,
    private val emailTokenRepository: EmailTokenRepository,
    private val analyticsManager: AnalyticsManager,
    private val firebaseGA4Manager: FirebaseGA4Manager
) : MviViewModel<AlignerOptionsUiState, AlignerOptionsEvent>() {

    /**
     * The callbacks are function references, so the screen reaches this view model through its
     * state alone.
     */
    override val initialUiState: AlignerOptionsUiState = AlignerOptionsUiState(
        onTreatmentOptionChange = ::onTreatmentOptionChange, addToCartEvent = { onAddToCartEvent() }
    )

    companion object {
        const val DEFAULT_ALIGNER_OPTION = 0
        const val ACCOUNT_ID = "accountId"
    }

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    private fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        // Storage is reset to index 0 on every initialization, whatever an earlier visit stored,
        // before treatment time is read for that same index.
        storageManager.setAlignerOption(DEFAULT_ALIGNER_OPTION)
        val toogleCard = contentfulRepository.fetchToggleCard("1j8up6gLmim1YbjRakQleP")
        val treatmentTimeId = storageManager.getTreatmentTimeInfo(DEFAULT_ALIGNER_OPTION)
        updateUiState {
            copy(
                toggleCard = toogleCard,
                treatmentTimeValue = treatmentTimeId
            )
        }
    }

    private fun onTreatmentOptionChange(index: Int) = viewModelScope.launch {
        // The index is stored before the state is rebuilt, and treatment time is read for the same
        // index. For example, choosing 1 stores 1 and shows getTreatmentTimeInfo(1).
        storageManager.setAlignerOption(index)
        updateUiState {
            copy(
                currentTreatmentPlanIndex = index,
                treatmentTimeValue = storageManager.getTreatmentTimeInfo(index)
            )
        }
        pushEvent(AlignerOptionsEvent.GetAlignerOption)
    }

    private fun onAddToCartEvent() = viewModelScope.launch(Dispatchers.IO) {
        // If this call throws, the coroutine ends and no navigation event is pushed.
        val response = emailTokenRepository.getAddToCartUrl()
        pushEvent(AlignerOptionsEvent.NavigateToAddToCart(response.fullUrl))
    }

    /**
     * Sends add_to_cart with the stored account id only to Branch, then logs a separate GA4 event.
     * Nothing in this class calls it.
     */
    fun sendAddToCardBranchEvent() = viewModelScope.launch(Dispatchers.IO) {
        val accountId = storageManager.getAccountId()
        analyticsManager.logEvent(
            "add_to_cart",
            mapOf(ACCOUNT_ID to accountId),
            platforms = listOf(Platform.BRANCH)
        )
        firebaseGA4Manager.log("go_buy_now")
    }
}
