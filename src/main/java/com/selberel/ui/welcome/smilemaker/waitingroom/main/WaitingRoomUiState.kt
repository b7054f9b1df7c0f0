/*
 * Builds the waiting-room screen state from optional content cards, a progress value checked
 * against MTPState values, a location flag, a locale flag and click callbacks. Each optional card
 * is wrapped in its own section state along with the callbacks that section needs, and that
 * section is null when its card is missing. The single progress value feeds both the progress-bar
 * and buy-now states, as well as a set of boolean visibility flags. All derived values are
 * computed once, when an instance is built, so new progress or content needs a new instance, for
 * example through copy.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main

import com.selberel.data.api.model.responses.TreatmentDurations
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.SubCollectionCardMini
import com.selberel.data.model.contentful.smilemaker.CardDashboardCspCreation
import com.selberel.data.model.contentful.smilemaker.ScreenDashboardCspWaitingRoom
import com.selberel.data.model.mtp.MTPState
import com.selberel.ui.welcome.smilemaker.composables.guarantee.LifetimeSmileGuaranteeUiState
import com.selberel.ui.welcome.smilemaker.customSmilePlan.state.AddToCartUIState
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoUi
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogInfo
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomBlogSectionUiState
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomBuyNowUiState
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomKitOnlyCardUiState
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomMarketingSectionUiState
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomProgressBarUIState
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomScanOptionsCardUiState
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomWhySdcUIState
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toRichTextInfo

/**
 * Only these constructor parameters take part in the generated equals, hashCode and copy. The
 * derived body properties are left out of equals, but they are computed again whenever copy builds
 * a new instance. Because the callbacks are constructor parameters, two states that differ only in
 * their lambda instances are normally not equal.
 */
data class WaitingRoomUiState(
    private val waitingRoom: ScreenDashboardCspWaitingRoom? = null,
    private val waitingRoomMarketing: CardMini? = null,
    private val waitingRoomScanOptions: CardMini? = null,
    private val waitingRoomKitOnly: CardMini? = null,
    private val waitingRoomBlog: CardMini? = null,
    private val waitingRoomReadyToBuy: CardMini? = null,
    private val waitingRoomCompleteBuy: CardMini? = null,
    private val waitingRoomErrorServer: CardMini? = null,
    private val addToCartCard: CardMini? = null,
    private val waitingRoomNoInternetConnection: CardMini? = null,
    private val progress: Int = MTPState.UPLOADING_DATA.value,
    private val shopsNearLocation: Boolean = false,
    private val uploadingData: CardDashboardCspCreation? = null,
    private val processingData: CardDashboardCspCreation? = null,
    private val completedData: CardDashboardCspCreation? = null,
    private val errorData: CardDashboardCspCreation? = null,
    private val lifeSmileGuarantee: CardMini? = null,
    val waitingRoomExplainerVideo: ExplainerVideoUi,
    private val whySdc: SubCollectionCardMini? = null,
    val treatmentDurations: TreatmentDurations = TreatmentDurations(5, 10),
    val onBackToOnBoarding: () -> Unit,
    val onItemClick: (item: BlogInfo) -> Unit,
    val onBackToEmailScreen: () -> Unit,
    val onNavigateToCustomSmilePlan: () -> Unit,
    val onNavigateToViewMoreResults: () -> Unit,
    val onNavigateToNearbyLocations: () -> Unit,
    val onLaunchAdaChat: () -> Unit,
    val onAddToCartClicked: () -> Unit,
    val onBookVisitClicked: (phoneNumber: String?) -> Unit,
    val onOrderKitClicked: (phoneNumber: String?) -> Unit,
    val isAusLocale: Boolean
) {
    // Null when no marketing card is supplied, so the section can be left out; the view-more
    // callback is passed through unchanged.
    val waitingRoomMarketingUiState: WaitingRoomMarketingSectionUiState? =
        waitingRoomMarketing?.let {
            WaitingRoomMarketingSectionUiState(
                waitingRoomMarketing = it,
                onNavigateToViewMoreResults = onNavigateToViewMoreResults
            )
        }

    // Null when no blog card is supplied; blog item clicks are forwarded to onItemClick.
    val waitingRoomBlogUiState: WaitingRoomBlogSectionUiState? =
        waitingRoomBlog?.let {
            WaitingRoomBlogSectionUiState(
                waitingRoomBlog = it,
                onItemClick = onItemClick
            )
        }

    // Null when no add-to-cart card is supplied, so there is no click handler either.
    val addToCartUIState: AddToCartUIState? =
        addToCartCard?.let {
            AddToCartUIState(
                cardMini = it,
                onAddToCartClick = onAddToCartClicked
            )
        }

    // Always built, even when all four stage cards are null; it gets the raw progress value
    // together with every stage card.
    val waitingRoomProgressBarState =
        WaitingRoomProgressBarUIState(
            progress = progress,
            uploadingData = uploadingData,
            processingData = processingData,
            completedData = completedData,
            errorData = errorData,
            onNavigateToCustomSmilePlan = onNavigateToCustomSmilePlan,
            onLaunchAdaChat = onLaunchAdaChat,
        )

    // Always built, and given the same progress value as the progress bar, so both sections follow
    // one source.
    val waitingRoomBuyNow = WaitingRoomBuyNowUiState(
        progress = progress,
        waitingRoomReadyToBuy = waitingRoomReadyToBuy,
        waitingRoomCompleteBuy = waitingRoomCompleteBuy,
        waitingRoomErrorServer = waitingRoomErrorServer,
        waitingRoomNoInternetConnection = waitingRoomNoInternetConnection,
    )

    // Always converted, also when there is no disclaimer text
    val disclaimerBody: TextInfo.RichTextString = waitingRoom?.disclaimers?.richText.toRichTextInfo()

    // Always built; a null lifeSmileGuarantee is passed through unchanged.
    val lifeSmileGuaranteeUIState = LifetimeSmileGuaranteeUiState(
        cardMini = lifeSmileGuarantee,
    )

    // Each flag compares progress with one MTPState value; with the default progress of
    // UPLOADING_DATA, showWhyScdUploading is true.
    val showStartInPerson = (progress == MTPState.COMPLETED.value)

    val showWhyScdUploading = (progress == MTPState.UPLOADING_DATA.value)

    val showWhyScdInProgress = (progress == MTPState.PROCESSING_DATA.value)

    val scanSkipped = (progress == MTPState.INCOMPLETE.value)

    // The three paused flags split on locale, then on location. If paused, not Aus and
    // shopsNearLocation is true, only the scan-options card shows. If paused, not Aus and
    // shopsNearLocation is false, only the kit-only card shows. If paused and Aus, only the error
    // card shows, whatever the location. When not paused, all three are false.
    val showScanOptionsCard = (progress == MTPState.PAUSED.value) && shopsNearLocation && !isAusLocale

    val showKitOnlyCard = (progress == MTPState.PAUSED.value) && !shopsNearLocation && !isAusLocale

    val showStartInPersonScpErrorCard = (progress == MTPState.PAUSED.value) && isAusLocale

    // True for every paused progress, whatever the locale or location, so it covers all three
    // paused cards above.
    val isMTPError = (progress == MTPState.PAUSED.value)

    // Always built; a null whySdc is passed through.
    val waitingRoomWhySdc = WaitingRoomWhySdcUIState(whySdc)

    // Null without a scan-options card even when showScanOptionsCard is true, so the flag alone
    // does not promise content. The book-visit and order-kit callbacks are passed in by position.
    val waitingRoomScanOptionsCardUiState = waitingRoomScanOptions?.let {
        WaitingRoomScanOptionsCardUiState(
            it,
            onBookVisitClicked,
            onOrderKitClicked,
        )
    }

    // Null without a kit-only card whatever showKitOnlyCard says; only the order-kit callback is
    // connected here.
    val waitingRoomKitOnlyCardUiState = waitingRoomKitOnly?.let {
        WaitingRoomKitOnlyCardUiState(
            it,
            onOrderKitClicked,
        )
    }
}
