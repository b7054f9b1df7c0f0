/*
 * Drives the waiting-room dashboard: it builds a UI state whose callbacks point back into this
 * view model and turns user actions into navigation events through pushEvent. Construction starts
 * the analytics event, a refresh of the MTP status from the user repository and three batches of
 * content loaded from the content repository. initialize must then be called with the screen's
 * lifecycle. It starts watchers for the MTP state and CSP errors, a nearby-shop lookup that fills
 * shopsNearLocation, and a step that swaps the stored email for a token. Every change goes through
 * updateUiState, each copying the previous state.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main

import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.heapanalytics.android.Heap
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.api.Result
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.mtp.MTPState
import com.selberel.data.managers.StorageManager
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.repository.UserRepository
import com.selberel.managers.FeatureManager
import com.selberel.managers.MTPManager
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.welcome.smilemaker.customSmilePlan.main.CustomSmilePlanViewModel
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoUi
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogInfo
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.LaunchBlogContent
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.LaunchWebViewEvent
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.NavigateExplainerVideo
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.NavigateToAdaChat
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.NavigateToBookVisitWebBrowser
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.NavigateToCustomSmilePlanScreen
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.NavigateToCustomSmilePlanWebBrowser
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.NavigateToIKCheckoutWebBrowser
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.NavigateToNearbyLocations
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.NavigateViewMoreResults
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.OnBackOnBoarding
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomEvent.OnBackToEmailScreen
import com.selberel.utils.collectWithLifecycle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaitingRoomViewModel(
    private val customSmilePlanViewModel: CustomSmilePlanViewModel,
    private val contentfulRepository: ContentfulRepository,
    private val storageManager: StorageManager,
    private val featureManager: FeatureManager,
    private val userRepository: UserRepository,
    private val emailTokenRepository: EmailTokenRepository,
    internal val mtpManager: MTPManager,

    analyticsManager: AnalyticsManager,
) : MviViewModel<WaitingRoomUiState, WaitingRoomEvent>() {

    /**
     * The match is exact and case-sensitive. "AU" gives true, while "au" or "NZ" give false. The
     * result is computed once and reused for isAusLocale and for the shops URL.
     */
    private val isAusLocale = contentfulRepository.getCountry() == "AU"

    /**
     * Callbacks are passed as function references, so the composables invoke this view model
     * directly. isAusLocale is fixed here and never updated later.
     */
    override val initialUiState: WaitingRoomUiState = WaitingRoomUiState(
        waitingRoomExplainerVideo = ExplainerVideoUi(onClick = ::onExplainerVideoClick),
        onBackToOnBoarding = ::backToOnBoardingScreen,
        onItemClick = ::onBlogItemSelected,
        onBackToEmailScreen = ::backToEmailScreen,
        onNavigateToCustomSmilePlan = ::navigateToCustomSmilePlanScreen,
        onNavigateToViewMoreResults = ::navigateToViewMoreResults,
        onNavigateToNearbyLocations = ::navigateToNearbyLocations,
        onLaunchAdaChat = { pushEvent(NavigateToAdaChat) },
        onAddToCartClicked = ::addToCartClick,
        onBookVisitClicked = { onBookVisitClicked(it.orEmpty()) },
        onOrderKitClicked = { onOrderKitClicked(it.orEmpty()) },
        isAusLocale = isAusLocale
    )

    /**
     * The sheet starts Expanded. Only this mutable holder can change it, and the UI reads it
     * through bottomSheetState.
     */
    @ExperimentalMaterialApi
    private val _bottomSheetState = mutableStateOf(
        ModalBottomSheetValue.Expanded
    )

    /**
     * Read-only view of _bottomSheetState, so observers cannot change the sheet value.
     */
    @ExperimentalMaterialApi
    val bottomSheetState: State<ModalBottomSheetValue>
        get() = _bottomSheetState


    /**
     * Property initializers and init blocks run in textual order. isAusLocale and initialUiState
     * are therefore already set when these launches call updateUiState.
     */
    init {
        analyticsManager.trackSwrveEvent("waiting.room.dashboard.home")
        updateUserRepositoryInfo()
        updateContentfulInfo()
    }

    override fun initialize(lifecycle: Lifecycle) {

        //State
        lifecycle.coroutineScope.launch {
           // Reads the stored MTP state once as a snapshot. Later changes to it are not observed
           // by this block.
           val mtpStatus = storageManager.getMTPState()?.value ?: MTPState.UPLOADING_DATA.value
           updateUiState { state ->
               state.copy(progress = mtpStatus)
           }
           // Requests the session view URL only when the snapshot equals PROCESSING_DATA's value
           // and no CSP fetch is already running, so the request is not issued twice.
           if (!mtpManager.isGetCSPRunning && mtpStatus == MTPState.PROCESSING_DATA.value) {
               mtpManager.requestCurrentSessionGetViewURL()
           }
        }


        lifecycle.coroutineScope.launch {
            // Only true emissions act. The manager is told the error was handled, then progress
            // is reloaded from the user repository. False emissions are ignored.
            mtpManager.cspError.collectWithLifecycle(lifecycle) { cspError ->
                if (cspError) {
                    mtpManager.onCspErrorHandled()
                    updateUserRepositoryInfo()
                }
            }
        }


        //Shops: failures of the lookup are ignored
        val errorHandler = CoroutineExceptionHandler { _, _ -> }
        // The empty handler swallows any exception thrown in this lookup. shopsNearLocation then
        // keeps its previous value.
        viewModelScope.launch(errorHandler) {
            // With no stored zip code, the lookup stops and no location call is made.
            val zipCode = storageManager.userZipCode() ?: return@launch
            val locations = userRepository.getUserLocation(Heap.getUserId(), zipCode)
                .successOrCrash().suggestedUserLocations
            // The first suggested location is used as the search origin. A null list ends the
            // block without a state update.
            val closestShop = locations?.get(0) ?: return@launch
            // The country is passed as "AU" when isAusLocale is true and "US" otherwise, and the
            // radius as MAX_DISTANCE_SEARCH.
            val shops = userRepository.getShopsNearLocation(
                closestShop.latitude,
                closestShop.longitude,
                if (isAusLocale) "AU" else "US",
                MAX_DISTANCE_SEARCH
            ).successOrCrash()
            // shopsNearLocation becomes true for a list with at least one shop, and false for an
            // empty list.
            updateUiState { state ->
                state.copy(shopsNearLocation = shops.isNotEmpty())
            }
        }

        //Store email token
        lifecycle.coroutineScope.launch {
            // No stored email means no token request.
            val smilePlanEmail = storageManager.getSmileMakerEmail()
            if (smilePlanEmail != null) {
                val tokenEmailResponse = emailTokenRepository.putEmailToken(smilePlanEmail)
                // The token is stored only for a successful response with a non-empty token.
                // Otherwise the previously stored tokenized email stays as it is.
                if (tokenEmailResponse is Result.Success && tokenEmailResponse.data.token.isNotEmpty()) {
                    storageManager.setTokenizedEmail(tokenEmailResponse.data.token)
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher and returns the Job. Fetches run one after another in three
     * batches, and each batch publishes its own state copy. Earlier cards can show before later
     * fetches finish. The second batch writes roomMessagesUi and restOfTheCard again with the same
     * values.
     */
    fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {

        val roomMessagesUi = contentfulRepository.fetchScreenDashboardCspWaitingRoom("5kmSktWwutlOMUYPca3JIz")
        val restOfTheCard = contentfulRepository.fetchCardMini("52YaWNEBodkk8ClhKKfh2W")
        val cobThreeItems = contentfulRepository.fetchCardMini("1sXbP3xP5ftDaDckGgLW6A")
        val cobScanOptions = contentfulRepository.fetchCardMini("6iH7NSXcll1NJLYphlpiD7")
        val cobKitItems = contentfulRepository.fetchCardMini("3xvjnGz04H9nPHF0El4PVO")
        updateUiState { uiState ->
            uiState.copy(
                waitingRoom = roomMessagesUi,
                waitingRoomMarketing = restOfTheCard,
                waitingRoomBlog = cobThreeItems,
                waitingRoomScanOptions = cobScanOptions,
                waitingRoomKitOnly = cobKitItems
            )
        }

        //PURCHASE_CUSTOM_SMILE_PLAN
        val readyToBuyBottomSheetMessages = contentfulRepository.fetchCardMini("7H1tSjXrko7fbeHlfvvio6")
        val completeBuyBottomSheetMessages = contentfulRepository.fetchCardMini("79ufq33ZkjLDzdWn6lbkcu")
        val errorServer = contentfulRepository.fetchCardMini("6HY3aO4LlPY9DN15yrMLci")
        val noInternetConnection = contentfulRepository.fetchCardMini("51VF1Dvz1zceAsg3orhwCt")
        val addToCartErrorBottomSheetMessages = contentfulRepository.fetchCardMini("3fu9GFPQpob2kvNFkAVCT3")
        updateUiState { uiState ->
            uiState.copy(
                waitingRoom = roomMessagesUi,
                waitingRoomMarketing = restOfTheCard,
                waitingRoomReadyToBuy = readyToBuyBottomSheetMessages,
                waitingRoomCompleteBuy = completeBuyBottomSheetMessages,
                waitingRoomErrorServer = errorServer,
                waitingRoomNoInternetConnection = noInternetConnection,
                addToCartCard = addToCartErrorBottomSheetMessages,
            )
        }

        //MANAGE_CUSTOM_SMILE_PLAN
        val uploadingData = contentfulRepository.fetchCardDashboardCspCreation("6hZLF0y4koy2EysfCzt1w1")
        val processingDataMTP = contentfulRepository.fetchCardDashboardCspCreation("3cXzjfOqg6eU6TbLnFe32q")
        val completeData = contentfulRepository.fetchCardDashboardCspCreation("38gNzxWuTmrafCk5Z8V0z5")
        val cspError = contentfulRepository.fetchCardDashboardCspCreation("720Iy18LpS04rMRnpjMvn7")
        val lifeSmileGuarantee = contentfulRepository.fetchCardMini("6Fcf3psoqeolYPWO55Wj49")
        val whySdc = contentfulRepository.fetchSubCollectionCardMini("1143ohw6rVuKBqOGtWX26E",)
        updateUiState { uiState ->
            uiState.copy(
                processingData = processingDataMTP,
                uploadingData = uploadingData,
                completedData = completeData,
                errorData = cspError,
                lifeSmileGuarantee = lifeSmileGuarantee,
                whySdc = whySdc
            )
        }
    }

    /**
     * Writes the given progress straight into the state's progress. It skips storage and the
     * repositories, and the next state refresh overwrites it.
     */
    fun onMockMtpEvent(progress: Int) = viewModelScope.launch {
        updateUiState { state ->
            state.copy(progress = progress)
        }
    }

    /**
     * Passes the stored account ID along with the event so the email screen receives it. The
     * onboarding is marked to open at the contact step, for a start over that leads there.
     */
    internal fun backToEmailScreen() {
        val accountID = storageManager.getAccountId()
        storageManager.setBooleanPreference("SHOW_WAITING_ROOM", false)
        storageManager.setBooleanPreference("SHOW_CONTACT_INFORMATION_SCREEN", true)
        pushEvent(OnBackToEmailScreen(accountID))
    }

    /**
     * Copies the current value of the repository's MTP status into progress. It is called at
     * construction and after each handled CSP error.
     */
    internal fun updateUserRepositoryInfo() = viewModelScope.launch {
        val newMtpStatus = userRepository.getMTPStatus()
        updateUiState { uiState ->
            uiState.copy(
                progress = (newMtpStatus ?: MTPState.UPLOADING_DATA).value
            )
        }
    }

    internal fun backToOnBoardingScreen() {
        // The preference is cleared before the navigation event is pushed.
        storageManager.setBooleanPreference("SHOW_WAITING_ROOM",false)
        pushEvent(OnBackOnBoarding)
    }

    internal fun onBlogItemSelected(blogItemToSelect: BlogInfo) {
        pushEvent(LaunchBlogContent(blogItemToSelect))
    }

    internal fun onBookVisitClicked(url: String) {
        pushEvent(NavigateToBookVisitWebBrowser(url))
    }

    internal fun onOrderKitClicked(url: String) {
        pushEvent(NavigateToIKCheckoutWebBrowser(url))
    }

    /**
     * Suspends until the repository returns the add-to-cart URL, then pushes it as a web-view
     * event. Returns the launched Job.
     */
    internal fun addToCartClick() = viewModelScope.launch {
        val tokenizedUrl = emailTokenRepository.getAddToCartUrl().fullUrl
        pushEvent(LaunchWebViewEvent(tokenizedUrl))
    }

    internal fun navigateToCustomSmilePlanScreen() {
        // The feature flag is read at click time. When it is on, the shared URL from the injected
        // CustomSmilePlanViewModel opens in a browser. Otherwise the native screen is used.
        if (featureManager.isWebBrowserTPVEnabled) {
            val sharedUrl = customSmilePlanViewModel.getSharedUrl()
            pushEvent(NavigateToCustomSmilePlanWebBrowser(sharedUrl))
        } else {
            pushEvent(NavigateToCustomSmilePlanScreen)
        }
    }

    internal fun navigateToViewMoreResults() =
        pushEvent(NavigateViewMoreResults)

    internal fun onExplainerVideoClick() {
        pushEvent(NavigateExplainerVideo)
    }

    /**
     * The URL is built on each click, so it carries the account ID and email current at that
     * moment.
     */
    internal fun navigateToNearbyLocations() =
        pushEvent(NavigateToNearbyLocations(getWaitingRoomUrl(isAusLocale)))

    /**
     * Example: with auStore true, the path becomes /en-au/smileshops; with false, it is
     * /smileshops. The query holds three tracking parameters followed by hui set to the account ID
     * and email set to the stored email. Uri.Builder encodes the values, so an address such as
     * a+b@x arrives escaped.
     */
    private fun getWaitingRoomUrl(auStore: Boolean): String = Uri.Builder().apply {
        scheme("https")
        authority("aligner-shop.example")
        if (auStore) {
            appendPath("en-au")
        }
        appendPath("smileshops").appendQueryParameter("utm_source", "LocationsFromAPP")
        appendQueryParameter("utm_medium", "LocationsFromAPP")
        appendQueryParameter("utm_campaign", "LocationsFromAPP")
        appendQueryParameter("hui", storageManager.getAccountId())
        appendQueryParameter("email", storageManager.getSmileMakerEmail())
    }.build().toString()

    companion object {
        // Radius given to getShopsNearLocation, in whatever unit that call expects.
        const val MAX_DISTANCE_SEARCH = 50
    }

}
