/*
 * Derives everything the home screen shows from one snapshot of case, aligner, user, dashboard and
 * shipment data, plus the click callbacks. Every flag and child state is computed once at
 * construction, in declaration order, so later properties read isLoading and showPostBuyNow
 * already set. getShipmentStatus adjusts the raw shipment status and feeds the delivery card and
 * the aligners-received card, which in turn decides whether the generic status card appears.
 * Callbacks are only wrapped into child states or lambdas here, never invoked during construction.
 */
package com.selberel.ui.home

import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.contentful.home.BannerDashboard
import com.selberel.data.model.contentful.home.CardDashboard
import com.selberel.data.model.contentful.home.Dashboard
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.data.model.local.Aligners
import com.selberel.data.model.local.Cases
import com.selberel.data.model.local.User
import com.selberel.ui.home.postbuynow.IKLanderLinks
import com.selberel.ui.home.postbuynow.PostBuyNowUiState
import com.selberel.utils.ShipmentStatus
import com.selberel.utils.carousel.CarouselItemUiState
import com.selberel.utils.carousel.CarouselSliderUiState
import com.selberel.utils.isShipmentTrackable
import com.selberel.utils.noneNull
import com.selberel.utils.orFalse

/**
 * All fields except showPostBuyNow are vals, so changing what the screen shows means building a
 * new copy; the callback lambdas take part in data class equality like any other constructor
 * value.
 */
@Suppress("LongParameterList")
data class HomeUiState(
    private val cases: Cases? = null,
    private val alignerList: List<Aligners>? = null,
    private val user: User? = null,
    private val titlePlaceholder: String? = null,
    val dashboardStatus: DashboardStatus? = null,
    private val shipmentStatusRaw: ShipmentStatus? = null,
    private val locale: String? = null,
    private val dashboard: Dashboard? = null,
    private val progressTileLabels: SubCollectionMicroCopy? = null,
    private val shippingTileLabels: SubCollectionMicroCopy? = null,
    private val ikDashboard: Dashboard? = null,
    private val ikConfirmation: CardDashboard? = null,
    private val isReloading: Boolean = false,
    val timedOutUiState: TimedOutUiState? = null,
    val errorBannerUiState: ErrorBannerUiState? = null,
    val ikLanderLinks: IKLanderLinks? = null,
    private val openAdaChat: () -> Unit,
    private val onEnterDentalInfo: () -> Unit,
    private val onUploadPhotos: () -> Unit,
    private val onBlogItemClick: (BlogPost) -> Unit,
    private val onBannerItemClick: (BannerDashboard) -> Unit,
    private val onStatusCardClick: (CardDashboard, DashboardStatus) -> Unit,
    private val onAlignerReceivedCardClick: (DashboardStatus) -> Unit,
    private val onProgressTileClick: () -> Unit,
    private val onTrackPackageLinkClick: (String) -> Unit,
) {

    /**
     * Declared above every property that reads it, because Kotlin runs property initializers top
     * to bottom; true for the post-buy-now status once its dashboard is loaded, and only this class
     * can set it.
     */
    var showPostBuyNow = dashboardStatus == DashboardStatus.POST_BUY_NOW && ikDashboard != null
        private set

    private val dataLoaded =
        noneNull(user, alignerList, cases, dashboard)

    /**
     * Example: user, aligners and cases are loaded but dashboard is null and ikLanderLinks is
     * null, so the screen is loading; a reload forces loading whatever data is present.
     */
    val isLoading = (!dataLoaded && ikLanderLinks == null) || isReloading

    /**
     * The error banner and the timeout view stay hidden while isReloading is true, even when their
     * state objects are set.
     */
    val showErrorBanner = noneNull(errorBannerUiState) && !isReloading
    val showTimeOut = noneNull(timedOutUiState) && !isReloading
    val showMain = true

    /**
     * Example: placeholder "Hi %s" and first name "Ana" give "Hi Ana"; every "%s" is replaced, and
     * the title is null when the noneNull check fails.
     */
    val titleOptional = if (noneNull(titlePlaceholder, user?.firstName)) {
        titlePlaceholder?.replace("%s", user?.firstName.orEmpty())
    } else null

    // Untrackable cases report the untracked variant of the raw status.
    private fun getShipmentStatus(): ShipmentStatus? {
        // Without cases, the raw status passes through unchanged, including null.
        val currentCase = cases ?: return shipmentStatusRaw
        return when {
            // An empty tracking URL outranks every raw status, even a delivered one.
            currentCase.shipmentTrackingURL.isEmpty() -> ShipmentStatus.SHIPMENT_NO_TRACKING_DATA
            shipmentStatusRaw == ShipmentStatus.SHIPMENT_DELIVERED -> shipmentStatusRaw
            // Any raw value outside the listed ones, null included, becomes
            // SHIPMENT_UNTRACKED_ACCEPTED; for example, raw SHIPMENT_RETURNED or null on an
            // untrackable case reads as untracked accepted.
            !currentCase.isShipmentTrackable() -> when (shipmentStatusRaw) {
                ShipmentStatus.SHIPMENT_ACCEPTED ->
                    ShipmentStatus.SHIPMENT_UNTRACKED_ACCEPTED
                ShipmentStatus.SHIPMENT_LEFT_FACILITY ->
                    ShipmentStatus.SHIPMENT_UNTRACKED_LEFT_FACILITY
                ShipmentStatus.SHIPMENT_IN_TRANSIT ->
                    ShipmentStatus.SHIPMENT_UNTRACKED_IN_TRANSIT
                ShipmentStatus.SHIPMENT_UNTRACKED_UNKNOWN ->
                    ShipmentStatus.SHIPMENT_UNTRACKED_UNKNOWN
                else ->
                    ShipmentStatus.SHIPMENT_UNTRACKED_ACCEPTED
            }
            else -> shipmentStatusRaw
        }
    }

    /**
     * When shown, this post-buy-now state stands in for the other cards, each of which checks
     * !showPostBuyNow.
     */
    val postBuyNow = if (showPostBuyNow) PostBuyNowUiState(
        ikDashboard = ikDashboard!!,
        enterDentalInfo = onEnterDentalInfo,
        uploadYourPhotos = onUploadPhotos,
        chatNow = openAdaChat
    ) else null

    /**
     * The !! on alignerList is evaluated only after the noneNull check earlier in the same &&
     * chain; an empty aligner list also hides the tile.
     */
    val showProgressTile = noneNull(alignerList, cases, locale, progressTileLabels) &&
        alignerList!!.isNotEmpty() &&
        dashboard?.showProgressTile.orFalse() && !isLoading && !showPostBuyNow

    val progressTile = if (showProgressTile) {
        OldProgressTileUiState(
            cases = cases!!,
            alignerList = alignerList!!,
            progressTile = progressTileLabels!!,
            locale = locale ?: "",
            onClickListener = onProgressTileClick
        )
    } else null

    /**
     * Both shipping cards depend on a check-in dashboard status and the user's shipping flag.
     */
    private val showShipping =
        noneNull(user, dashboardStatus) &&
            dashboardStatus!!.isCheckinState() && user!!.shipping

    /**
     * getShipmentStatus runs on each call, but its inputs are fixed vals, so every call within
     * this chain and the card below returns the same status.
     */
    val showDeliveryStatusCard = showShipping && noneNull(
        getShipmentStatus(),
        cases,
        shippingTileLabels,
        user
    ) && user!!.shipping &&
        getShipmentStatus()?.hasTrackingData().orFalse() && !isLoading && !showPostBuyNow

    val deliveryStatusCard =
        if (showDeliveryStatusCard) DeliveryStatusCardUiState(
            cases = cases!!,
            shipmentStatus = getShipmentStatus()!!,
            locale = locale ?: "",
            shippingTitles = shippingTileLabels!!,
            onTrackPackageLinkClick = onTrackPackageLinkClick
        ) else null

    /**
     * Only tracked in-progress statuses qualify. Example: an untrackable case with raw
     * SHIPMENT_IN_TRANSIT maps to SHIPMENT_UNTRACKED_IN_TRANSIT and fails this check; a delivered
     * status fails it as well.
     */
    private val showAlignersReceivedShipmentCard =
        getShipmentStatus() in listOf(
            ShipmentStatus.SHIPMENT_ACCEPTED,
            ShipmentStatus.SHIPMENT_LEFT_FACILITY,
            ShipmentStatus.SHIPMENT_IN_TRANSIT
        )

    val showShippingReceivedCard = showShipping &&
        noneNull(dashboardStatus, dashboard?.dashboardTile) && showAlignersReceivedShipmentCard &&
        !isLoading && !showPostBuyNow

    val shippingReceivedCard = if (showShippingReceivedCard) StatusCardUiState(
        card = dashboard?.dashboardTile,
        onButtonClick = { onAlignerReceivedCardClick(dashboardStatus!!) }
    ) else null

    /**
     * The received card and the status card use the same dashboardTile, so the status card yields
     * whenever the received card is shown, and at most one of them appears.
     */
    private val avoidCardDuplicationWithShipment = !showShippingReceivedCard

    val showStatusCard =
        noneNull(dashboardStatus, dashboard?.dashboardTile) && !isLoading && avoidCardDuplicationWithShipment && !showPostBuyNow

    val statusCard = if (showStatusCard) StatusCardUiState(
        card = dashboard?.dashboardTile,
        onButtonClick = { onStatusCardClick(it, dashboardStatus!!) }
    ) else null

    /**
     * Only the first content entry becomes the blog slider; the slider exists whenever that entry
     * exists and is hidden through visible rather than by being null.
     */
    val blogPostSlider = dashboard?.content?.firstOrNull()?.let {
        CarouselSliderUiState(
            title = it.subCollectionTitle.orEmpty(),
            items = it.blogContent.orEmpty().map { blogPost ->
                CarouselItemUiState(
                    imageSrc = blogPost.featuredImage?.url(),
                    content = blogPost.headline,
                    onClick = { onBlogItemClick(blogPost) }
                )
            },
            isVisible = !isLoading && !showPostBuyNow
        )
    }

    /**
     * Product banners also require the user's smileAccesories flag to be visible.
     */
    val productBannerSlider = dashboard?.productBanner?.let {
        CarouselSliderUiState(
            title = it.subCollectionTitle.orEmpty(),
            items = it.subCollectionContent.orEmpty().map { banner ->
                CarouselItemUiState(
                    imageSrc = banner.image?.url(),
                    content = banner.headline,
                    onClick = { onBannerItemClick(banner) }
                )
            },
            isVisible = user?.smileAccesories.orFalse() && !isLoading && !showPostBuyNow
        )
    }
}
