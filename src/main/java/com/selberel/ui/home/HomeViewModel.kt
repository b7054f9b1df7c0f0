/*
 * Drives the home screen by keeping one HomeUiState and sending one-off HomeEvent values through
 * the MviViewModel base. When it is created it loads static copy from contentfulRepository. The
 * host then passes in the user and the case, and updateCaseAligners either switches to the buy-now
 * flow or works out a dashboard status, a shipment status and a dashboard id, then loads that
 * dashboard. The click callbacks stored in the initial state turn taps into navigation or browser
 * events, mostly chosen by the current dashboardStatus. Network callbacks set or clear a timed-out
 * view and an error banner, and their retry actions clear both and ask for a case refresh.
 */
package com.selberel.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.data.api.NetworkStatus.ERROR_NO_INTERNET_CONNECTION
import com.selberel.data.api.NetworkStatus.ERROR_SERVICE
import com.selberel.data.api.NetworkStatus.ERROR_TIMEOUT
import com.selberel.data.api.NetworkStatus.ERROR_UNKNOWN_HOST
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.api.Result
import com.selberel.data.api.model.responses.GetIKDashboardTokenizedLinks
import com.selberel.data.managers.StorageManager
import com.selberel.data.managers.StorageManager.Companion.CHECKIN_IN_THIS_SESSION
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.DashboardStatus.ALLIANZ_ORDER
import com.selberel.data.model.DashboardStatus.CHECKIN
import com.selberel.data.model.DashboardStatus.CHECKIN_MCC
import com.selberel.data.model.DashboardStatus.COMPLETE
import com.selberel.data.model.DashboardStatus.COMPLETE_MCC
import com.selberel.data.model.DashboardStatus.ORDERED
import com.selberel.data.model.DashboardStatus.ORDER_RETAINERS
import com.selberel.data.model.DashboardStatus.POST_BUY_NOW
import com.selberel.data.model.DashboardStatus.PREPURCHASE
import com.selberel.data.model.DashboardStatus.PROGRESS_MCC
import com.selberel.data.model.DashboardStatus.REFER_A_FRIEND
import com.selberel.data.model.DashboardStatus.SEPA_ORDER
import com.selberel.data.model.DashboardStatus.SHIPPING_MCC
import com.selberel.data.model.DashboardStatus.TREATMENT
import com.selberel.data.model.DashboardStatus.TREATMENT_ORDER_RETAINER
import com.selberel.data.model.DashboardStatus.UNCOMPLETE_CHECK_IN
import com.selberel.data.model.DashboardStatus.UNKNOWN
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.home.CardDashboard
import com.selberel.data.model.contentful.home.Dashboard
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.data.model.local.CaseAligners
import com.selberel.data.model.local.Cases
import com.selberel.data.model.local.User
import com.selberel.data.repository.UserRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.home.postbuynow.IKLanderLinks
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.utils.ShipmentStatus
import com.selberel.utils.ShipmentStatus.SHIPMENT_DELIVERED
import com.selberel.utils.allNull
import com.selberel.utils.getEnvUrl
import com.selberel.utils.isCheckInIncomplete
import com.selberel.utils.isShipmentTrackable
import com.selberel.utils.providers.toTextInfo
import com.swrve.sdk.SwrveIdentityResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * storageManager is used only to read the check-in and confirmed-details flags and to set the
 * confirmed-details flag; the other dependencies are internal so same-module code can reach them.
 */
class HomeViewModel(
    internal val contentfulRepository: ContentfulRepository,
    internal val swrveManager: SwrveManager,
    internal val analyticsManager: AnalyticsManager,
    private val storageManager: StorageManager,
    internal val userRepository: UserRepository
) :
    MviViewModel<HomeUiState, HomeEvent>() {


    override fun initialize(lifecycle: Lifecycle) {
        TODO("Not yet implemented")
    }

    /**
     * Each callback the screen can fire is bound once here, so the UI only calls lambdas taken
     * from the state; onBannerItemClick turns a missing url into an empty string, while the
     * dental-info and photo callbacks can send a null url.
     */
    override val initialUiState = HomeUiState(
        openAdaChat = { pushEvent(HomeEvent.OpenAdaChat) },
        onEnterDentalInfo = ::onEnterDentalInfo,
        onUploadPhotos = ::onUploadPhotos,
        onBlogItemClick = ::openBlogPost,
        onBannerItemClick = { pushEvent(HomeEvent.OpenUrlInBrowser(it.url ?: "")) },
        onStatusCardClick = ::handleStatusCardClick,
        onAlignerReceivedCardClick = { navigateToFaci(it) },
        onProgressTileClick = ::navigateToProgress,
        onTrackPackageLinkClick = { pushEvent(HomeEvent.OpenUrlInBrowser(it)) }
    )

    /**
     * This block comes after initialUiState, so that property is already set when the copy starts
     * loading; the load does not wait for user or case data.
     */
    init {
        updateContentfulInfo()
    }

    /**
     * All the static text fields are set in one state update, and copy keeps whatever user, case
     * or dashboard data is already in the state.
     */
    private fun updateContentfulInfo() = viewModelScope.launch {
        updateUiState {
            copy(
                titlePlaceholder = contentfulRepository.fetchMicroCopy("1jvA4ynw7tdpz5g8gJ7019"),
                locale = contentfulRepository.getLocale(),
                progressTileLabels = contentfulRepository.fetchSubCollectionMicroCopyByID("1ieIFO2USRZKp4Lkk0aqYK"),
                shippingTileLabels = contentfulRepository.fetchSubCollectionMicroCopyByID("1etdpHv1Slyw6r7NEeC5Xk"),
                ikDashboard = contentfulRepository.fetchDashboardById("6hyoCvBIaJEFedJPBO1AlR"),
            )
        }
    }

    /**
     * A null user is ignored and leaves the state as it was; the identify callbacks throw their
     * results away, so a failed identify does not stop the rest.
     */
    fun updateUser(user: User?) = viewModelScope.launch {
        user ?: return@launch

        swrveManager.identifyUser(user.contactKey, object : SwrveIdentityResponse {
            override fun onSuccess(status: String?, swrveId: String?) {}

            override fun onError(responseCode: Int, errorMessage: String?) {}
        })

        // The repository locale is updated before the user is stored, but the state's own locale
        // field is set only in updateContentfulInfo and is not refreshed here.
        contentfulRepository.updateLocale(user.locale)
        updateUiState { copy(user = user) }
    }

    fun updateCaseAligners(caseAligners: CaseAligners?) = viewModelScope.launch {
        // Returns when the aligners or their cases are missing, so later code can read this.cases
        // without a null check; the only trace is a warning log.
        if (caseAligners?.cases == null) {
            analyticsManager.logEvent(
                "HomeFragment aligners null",
                logType = DatadogManager.LogType.WARNING
            )
            return@launch
        }

        // A buy-now customer skips the case-based dashboard: fetchBuyNowStatus sets POST_BUY_NOW
        // instead, and no dashboard is loaded. If the status call does not succeed, the normal
        // case flow runs.
        userRepository.getBuyNowStatus().apply {
            if (this is Result.Success && this.data.isUserBuyNowCustomer) {
                fetchBuyNowStatus()
                return@launch
            }
        }

        with(caseAligners) {
            // Example: a CHECKIN case with an empty tracking URL maps to the same dashboard id as
            // SHIPPING_MCC, and that dashboard is stored together with both statuses.
            val dashboardStatus = DashboardStatus.fromCase(this.cases.caseStatusAppStatus)
            val shipmentStatus =
                ShipmentStatus.fromCase(this.cases.shipmentTrackingBarItemsShipmentStatus)
            val dashboardId = getDashboardId(this.cases, dashboardStatus, shipmentStatus)
            val dashboard: Dashboard? = contentfulRepository.fetchDashboardById(dashboardId)

            updateUiState {
                copy(
                    dashboardStatus = dashboardStatus,
                    shipmentStatusRaw = shipmentStatus,
                    cases = this@with.cases,
                    alignerList = this@with.aligners,
                    dashboard = dashboard
                )
            }

            // This runs after the state update, so any confirmation dialog it opens sees the new
            // status and case.
            checkTreatmentDetailsIfNeeded(dashboardStatus)
        }
    }

    internal fun getDashboardId(
        cases: Cases,
        dashboardStatus: DashboardStatus,
        shipmentStatus: ShipmentStatus,
    ): String {
        // Check-in statuses depend on shipment data and treatment statuses depend on the stored
        // check-in flag; every status not listed, such as UNKNOWN, UNCOMPLETE_CHECK_IN or
        // POST_BUY_NOW, falls back to the last id.
        return when (dashboardStatus) {
            CHECKIN, CHECKIN_MCC -> {
                getDashboardIdForShipping(cases, dashboardStatus, shipmentStatus)
            }
            SHIPPING_MCC -> "6HYFa33HP5oLipXfYDkbGE"
            TREATMENT, PROGRESS_MCC -> getDashboardIdForTreatment()
            COMPLETE, COMPLETE_MCC -> "65ATgjecv2STfiydNdGASP"
            REFER_A_FRIEND -> "7e02FxtPZamGZukpv8y8du"
            ORDERED, SEPA_ORDER, ALLIANZ_ORDER -> "2EK5lolkIPSLtKvndo8lps"
            ORDER_RETAINERS -> "5jZL22vIg1RL5xzic1Xku0"
            TREATMENT_ORDER_RETAINER -> "a5yTVScjvvAq0eztTQDNA"
            PREPURCHASE -> "23GuSjjWcKuZf2hIMjXZZ"
            else -> "3E0TxTHjsiDJLxpujmfRSM"
        }
    }

    private fun getDashboardIdForTreatment(): String {
        return when (storageManager.isCheckInIncomplete()) {
            true -> "6luIWK9UTZjDHd4r2V1GU4"
            else -> "1JkosUCyqAI2eeBmsDAMuB"
        }
    }

    private fun getDashboardIdForShipping(
        cases: Cases,
        dashboardStatus: DashboardStatus,
        shipmentStatus: ShipmentStatus,
    ): String {
        // The order of the checks matters: an empty tracking URL wins even when the status is
        // delivered. A delivered CHECIN_MCC case gets the generic shipping id, and only a
        // delivered CHECKIN case gets its own id. Untrackable shipments with a URL take the final
        // branch.
        return when {
            cases.shipmentTrackingURL.isEmpty() -> "6HYFa33HP5oLipXfYDkbGE"
            shipmentStatus == SHIPMENT_DELIVERED -> {
                when (dashboardStatus) {
                    CHECKIN -> "6WpUJMAZTEhj3ltOMtW2Lw"
                    else -> "6HYFa33HP5oLipXfYDkbGE"
                }
            }
            cases.isShipmentTrackable() -> "5tuLoDiKCSQUXJiu7SxS35"
            else -> "73OEkaAbz1IsCORJjl53P6"
        }
    }

    internal fun checkTreatmentDetailsIfNeeded(dashboardStatus: DashboardStatus) {
        // Only the three treatment-phase statuses can trigger the confirmation dialog.
        if (dashboardStatus in listOf(TREATMENT, PROGRESS_MCC, TREATMENT_ORDER_RETAINER)) {
            checkTreatmentDetails(dashboardStatus)
        }
    }

    private fun checkTreatmentDetails(dashboardStatus: DashboardStatus) = viewModelScope.launch {
        // The dialog shows at most once, because the preference is set before the delay; if the
        // coroutine is cancelled during the 300 ms wait, the event is lost but the flag stays set.
        if (!storageManager.confirmedDetailsPreference && !CHECKIN_IN_THIS_SESSION) {
            storageManager.setConfirmedDetailsPreference()
            delay(300)
            pushEvent(HomeEvent.OpenConfirmationDetails(dashboardStatus))
        }
    }

    private fun openBlogPost(post: BlogPost) {
        pushEvent(HomeEvent.OpenBlogInDialog(post))
    }

    internal fun handleStatusCardClick(cardDashboard: CardDashboard, dashboardStatus: DashboardStatus) {
        // Check-in and shipping cards pass the tapped status. Treatment cards use the no-argument
        // overload, which reads the status from the current state and does nothing while the
        // check-in is complete. Statuses not listed, such as COMPLETE or POST_BUY_NOW, ignore the
        // tap.
        when (dashboardStatus) {
            CHECKIN,
            CHECKIN_MCC,
            SHIPPING_MCC -> navigateToFaci(dashboardStatus)
            TREATMENT, PROGRESS_MCC -> if (storageManager.isCheckInIncomplete()) navigateToFaci()
            REFER_A_FRIEND,
            ORDER_RETAINERS,
            TREATMENT_ORDER_RETAINER,
            PREPURCHASE -> pushEvent(HomeEvent.OpenUrlInBrowser(cardDashboard.link?.let { it.getEnvUrl() }))
            ORDERED,
            SEPA_ORDER,
            ALLIANZ_ORDER -> {
                // The blog post is fetched from the repository inside the click handler, before
                // the dialog event is sent.
                val blogPost = contentfulRepository.fetchBlogPostById("41aNi7tM8jRJjF2x2XWvBg")
                blogPost?.let { openBlogPost(it) }
            }
            UNCOMPLETE_CHECK_IN -> navigateToFaci()
            UNKNOWN -> openAdaChat(AdaReasonEnum.UnknownStatus)
            else -> {}
        }
    }

    private fun openAdaChat(alternateMessage: AdaReasonEnum) {
        pushEvent(
            HomeEvent.StartChatSession(
            origin = "Customer",
            reason = alternateMessage
        ))
    }

    fun navigateToFaci() {
        // This does nothing while the state or its dashboardStatus is null, for example before
        // updateCaseAligners has set a status.
        uiState.value?.dashboardStatus?.let { navigateToFaci(it) }
    }

    private fun navigateToFaci(dashboardStatus: DashboardStatus) {
        pushEvent(HomeEvent.NavigateToFaci(dashboardStatus))
    }

    private fun navigateToProgress() = pushEvent(HomeEvent.NavigateToProgress)

    private fun getTreatmentCase() = viewModelScope.launch {
        // The refreshing flag is only set here; clearing it is left to whoever handles the
        // GetTreatmentCase event.
        updateUiState { copy(isReloading = true) }
        pushEvent(HomeEvent.GetTreatmentCase)
    }

    fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        analyticsManager.logEvent(
            "onNetworkStatusChanged",
            mapOf(
                "status" to networkStatusDataClass.status,
                "serviceCalled" to networkStatusDataClass.serviceCalled
            )
        )
        // Every try-again action clears both error views and then asks for a case refresh. A
        // timeout or connection error replaces only the timed-out view, so a banner that
        // onNetworkLost has shown stays up; a service error replaces both.
        when (networkStatusDataClass.status) {
            ERROR_TIMEOUT -> updateErrorViews(
                TimedOutUiState(
                    viewBasic = contentfulRepository.fetchViewBasicById("44FsFeDNJ3fYvua3mK6Im4"),
                    onButtonClick = {
                        updateErrorViews()
                        getTreatmentCase()
                    }
                )
            )
            ERROR_SERVICE -> updateErrorViews(
                TimedOutUiState(
                    viewBasic = contentfulRepository.fetchViewBasicById("5n9zWe4jHWzI7DOtaL652x"),
                    onButtonClick = {
                        updateErrorViews()
                        getTreatmentCase()
                    }
                ),
                ErrorBannerUiState(
                    contentfulRepository.fetchMicroCopy(
                        "3oBjlaz0D0VfADinDLQcuS"
                    )
                )
            )
            ERROR_NO_INTERNET_CONNECTION, ERROR_UNKNOWN_HOST -> updateErrorViews(
                TimedOutUiState(
                    viewBasic = contentfulRepository.fetchViewBasicById("5Yt21O8AVrIK1YiU8O9ctY"),
                    onButtonClick = {
                        updateErrorViews()
                        getTreatmentCase()
                    }
                )
            )
            else -> {}
        }
    }

    /**
     * This clears the timed-out view as well as the banner, even if the view came from a service
     * error rather than from lost connectivity.
     */
    fun onNetworkAvailable() {
        updateErrorViews()
    }

    fun onNetworkLost() {
        // Only the banner is set; any timed-out view already shown stays in place.
        updateErrorViews(
            errorBanner = ErrorBannerUiState(R.string.no_internet_connection_banner_title.toTextInfo())
        )
    }

    // With no arguments both error views are cleared; otherwise only the given ones are replaced.
    private fun updateErrorViews(
        timedOutView: TimedOutUiState? = null,
        errorBanner: ErrorBannerUiState? = null
    ) = viewModelScope.launch {
        // Because a null argument means keep the current value, this method cannot clear one view
        // while setting the other.
        if (allNull(timedOutView, errorBanner)) {
            updateUiState { copy(timedOutUiState = null, errorBannerUiState = null) }
        } else {
            updateUiState {
                copy(
                    timedOutUiState = timedOutView ?: this.timedOutUiState,
                    errorBannerUiState = errorBanner ?: this.errorBannerUiState
                )
            }
        }
    }

    internal fun fetchBuyNowStatus() = viewModelScope.launch {
        userRepository.getTokenizedUrls().apply {
            // A failed call or a response with no links returns quietly, and the state keeps
            // whatever status it had before.
            if (this !is Result.Success) return@launch
            if (this.data.links == null) return@launch

            val ikLanderLinks = IKLanderLinks(
                dentalInfoUrl = this.data.getLinkOf(GetIKDashboardTokenizedLinks.LinkType.HISTORY_FORM),
                photosUrl = this.data.getLinkOf(GetIKDashboardTokenizedLinks.LinkType.PHOTO_ASSESSMENT_FORM)
            )

            // POST_BUY_NOW is set without loading a dashboard, and the two links are stored for
            // the dental-info and photo callbacks below.
            updateUiState {
                copy(
                    dashboardStatus = POST_BUY_NOW,
                    ikLanderLinks = ikLanderLinks
                )
            }
        }
    }

    internal fun onEnterDentalInfo() {
        // The url is null until fetchBuyNowStatus has stored the links, and the event is sent
        // anyway.
        val url = getCurrentUiState().ikLanderLinks?.dentalInfoUrl
        pushEvent(HomeEvent.OpenUrlInBrowser(url))
    }

    internal fun onUploadPhotos() {
        // This reads the current state in the same way as onEnterDentalInfo, so a photo tap before
        // the links load sends a null url.
        val url = getCurrentUiState().ikLanderLinks?.photosUrl
        pushEvent(HomeEvent.OpenUrlInBrowser(url))
    }
}
