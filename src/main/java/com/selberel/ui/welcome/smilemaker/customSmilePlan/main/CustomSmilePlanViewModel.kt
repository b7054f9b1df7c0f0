/*
 * Drives the custom smile plan screen by turning repository and storage data into UI state and
 * one-shot events. Calling initialize launches two independent coroutines: one loads marketing
 * copy and cards and then the treatment time text, and the other watches the user profile to
 * refresh the stored shared URL. The initial state and card state hold method references, so UI
 * callbacks call back into this class. Click handlers push events, such as a web view URL, a share
 * URL or explainer video navigation, instead of changing state.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.main

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.UserRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.welcome.smilemaker.customSmilePlan.state.AddToCartUIState
import com.selberel.ui.welcome.smilemaker.customSmilePlan.state.CustomSmilePlanEvent
import com.selberel.ui.welcome.smilemaker.customSmilePlan.state.CustomSmilePlanUIState
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoUi
import com.selberel.utils.collectWithLifecycle
import com.selberel.utils.providers.pluralToTextInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomSmilePlanViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val storageManager: StorageManager,
    private val analyticsManager: AnalyticsManager,
    private val userRepository: UserRepository,
    private val emailTokenRepository: EmailTokenRepository) : MviViewModel<CustomSmilePlanUIState, CustomSmilePlanEvent>() {
    /**
     * Holds the profile uuid, or an empty string when the user or uuid is null. Reading it before
     * the first profile emission throws.
     */
    internal lateinit var deviceId: String
    /**
     * Computed once at construction. getSharedUrl still asks the repository for the country again
     * when deciding on the postal code.
     */
    val isAusLocale = contentfulRepository.getCountry() == "AU"

    /**
     * The two loads run concurrently, so neither can rely on the other having finished.
     */
    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
        getUserData(lifecycle)
    }

    /**
     * Callbacks are bound as method references, so the UI triggers the methods below without
     * holding the view model.
     */
    override val initialUiState: CustomSmilePlanUIState = CustomSmilePlanUIState(
            false,
            customSmileViewExplainerVideo = ExplainerVideoUi(onClick = ::onExplainerVideoClick),
            onTreatmentOptionChange = ::onTreatmentOptionChange,
            onSharedClick = ::onSharedUrl,
            updateTreatmentTimeValue = ::updateTreatmentTimeValue
        )

    /**
     * Fetches the add-to-cart URL inside a coroutine, then emits it as a web view event.
     */
    internal fun addToCartClick() = viewModelScope.launch {
        pushEvent(CustomSmilePlanEvent.LaunchWebViewEvent(emailTokenRepository.getAddToCartUrl().fullUrl))
    }

    /**
     * The four fetches run one after another on the IO dispatcher, and all results go into a
     * single state update, so the screen never shows part of the content.
     */
    private fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        val titleHeadline = contentfulRepository.fetchMarketingCopyById("3yyffVecznVeSV8VWEYYGb")
        val textHeadline = contentfulRepository.fetchMarketingCopyById("3pR8eQ3S9STjHfWErwGi5x")
        val addToCartCardMini = contentfulRepository.fetchCardMini("3fu9GFPQpob2kvNFkAVCT3")
        val getViewUrlCardMini = contentfulRepository.fetchCardMini("6Fcf3psoqeolYPWO55Wj49")
        updateUiState {
            copy(
                addToCartUIState = AddToCartUIState(
                    cardMini = addToCartCardMini,
                    onAddToCartClick = { addToCartClick() }
                ),
                lifeSmileGuarantee = getViewUrlCardMini,
                headerCopy = titleHeadline,
                subHeaderCopy = textHeadline
            )
        }
        // Launches its own coroutine, so the time text can land after the content update.
        updateTreatmentTimeValue()
    }

    internal fun onExplainerVideoClick() = pushEvent(
        CustomSmilePlanEvent.NavigateToExplainerVideo
    )

    /**
     * Each profile emission reruns the block while the lifecycle allows collection, refreshing
     * both deviceId and mtpUrl.
     */
    private fun getUserData(lifecycle: Lifecycle) = viewModelScope.launch(Dispatchers.IO) {
        userRepository.userProfileRepositoryData.collectWithLifecycle(lifecycle) { user ->
            deviceId = user?.uuid ?: ""
            getViewUrl()
        }
    }

    internal suspend fun getViewUrl() {
        // Takes the URL already saved in storage, unlike getSharedUrl, which builds a fresh one.
        return updateUiState { copy(mtpUrl = storageManager.getUrlMTP()) }
    }

    fun getSharedUrl(): String {
        val accountId = storageManager.getAccountId()
        val email = storageManager.getTokenizedEmail()
        // The discount code and the extra path segment depend only on the AU flag.
        val discount = if (isAusLocale) "GET300" else "GET150"

        return Uri.Builder().apply {
            scheme("https")
            authority("shop.example")
            if (isAusLocale) {
                appendPath("en-au")
            }
            appendPath("custom-smile-plan-3d")
            appendQueryParameter("accountId", accountId)
            appendQueryParameter("email", email)
            appendQueryParameter("is_populate", "false")
            appendQueryParameter("discount", discount)
            appendQueryParameter("utm_source", "CSPViewFromAPP")
            appendQueryParameter("utm_medium", "CSPViewFromAPP")
            appendQueryParameter("utm_campaign", "CSPViewFromAPP")

            // Postal code is only sent for AU and US users who have one stored
            if (contentfulRepository.getCountry() == "AU" ||
                contentfulRepository.getCountry() == "US") {
                // An empty or null stored zip code leaves postal_code out of the URL entirely.
                if (!storageManager.userZipCode().isNullOrEmpty()) {
                    appendQueryParameter(
                        "postal_code",
                        storageManager.userZipCode()
                    )
                }
            }
        }.build().toString()
    }

    /**
     * Keeps only the chosen option index in state.
     */
    internal fun onTreatmentOptionChange(selectedTreatmentOption: Int) = viewModelScope.launch {
        updateUiState { copy(currentTreatmentPlanIndex = selectedTreatmentOption) }
    }

    internal fun onSharedUrl() {
        return pushEvent(CustomSmilePlanEvent.SharedUrlMtp(getSharedUrl()))
    }

    internal fun updateTreatmentTimeValue() = viewModelScope.launch {
        // The treatment time is looked up for the currently stored aligner option.
        val treatmentTime = storageManager.getTreatmentTimeInfo(storageManager.getAlignerOption())
        // The same number picks the plural form and fills the format argument, so a value of 6
        // picks the form for 6 and shows 6 in the month text.
        val plural = R.plurals.plural_months.pluralToTextInfo(
            treatmentTime,
            arrayOf(treatmentTime)
        )
        updateUiState { copy(treatmentTimeTextValue = plural) }
    }

    /**
     * Only records the analytics event and leaves state unchanged.
     */
    fun trackEventShowTreatmentPlanCompletedDialog() {
        analyticsManager.trackHeapEvent(
            "smp_android_pop_up"
        )
    }
}
