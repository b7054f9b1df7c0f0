/*
 * Turns a case's shipment data, its status, a locale and localized titles into the texts and flags
 * a delivery status card shows. Every value is computed once at construction, and a null value
 * means the matching row is hidden. Whether tracks exist decides between the progress bar and the
 * link description, and the click handler hands the case's tracking URL to the supplied callback.
 */
package com.selberel.ui.home

import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.local.Cases
import com.selberel.utils.DateUtils
import com.selberel.utils.ShipmentStatus
import com.selberel.utils.getDeliveryDateWithLocale
import com.selberel.utils.getShippingDateWithLocale
import com.selberel.utils.isDateAvailable

data class DeliveryStatusCardUiState(
    val cases: Cases,
    val shipmentStatus: ShipmentStatus,
    val locale: String,
    val shippingTitles: SubCollectionMicroCopy,
    private val onTrackPackageLinkClick: (String) -> Unit
) {

    companion object {
        /**
         * Positions passed to getMicroCopyByPosition to select each title from shippingTitles.
         */
        private const val SHIPMENT_DETAILS_PREHEADER_INDEX = 0
        private const val SHIPMENT_DETAILS_TRACK_PACKAGE_LINK_INDEX = 1
        private const val SHIPMENT_DETAILS_EDD_INDEX = 2
        private const val SHIPMENT_DETAILS_LAST_TRAVEL_INDEX = 3
        private const val SHIPMENT_DETAILS_TRACK_PACKAGE_LINK_DESCRIPTION_INDEX = 4
    }

    private val hasTracks = shipmentStatus.hasTracks()

    val preHeader = shippingTitles.getMicroCopyByPosition(SHIPMENT_DETAILS_PREHEADER_INDEX)

    val title = shipmentStatus.displayName

    private val deliveryDate = DateUtils.isoStringToShippingDateBackend(cases.shipmentExpectedDelivery)

    private val isDeliveryDate = deliveryDate.isDateAvailable()

    val deliveryDateTitle = if (isDeliveryDate) shippingTitles.getMicroCopyByPosition(SHIPMENT_DETAILS_EDD_INDEX) else null

    val deliveryDateValue = if (isDeliveryDate) deliveryDate.getDeliveryDateWithLocale(locale) else null

    val showProgressBar = hasTracks

    val progressBarCurrent = cases.shipmentTrackingBarItemsCurrentProgress

    private val lastUpdateDate = DateUtils.isoStringToShippingDateBackend(cases.shipmentTrackingLogUpdateDateTime)

    /**
     * Formatted even when the date is unavailable; only lastUpdateValue filters it out.
     */
    private val backToString = lastUpdateDate.getShippingDateWithLocale(locale)

    private val lastUpdateTimeAvailable = lastUpdateDate.isDateAvailable()

    private val lastUpdateLocAvailable = cases.shipmentTrackingLogLocation.isNotEmpty()

    /**
     * The last-update title appears when either the time or the location is known.
     */
    private val tracklogs = lastUpdateTimeAvailable || lastUpdateLocAvailable

    val lastUpdateTitle = if (tracklogs) {
        shippingTitles.getMicroCopyByPosition(SHIPMENT_DETAILS_LAST_TRAVEL_INDEX)
    } else null

    val lastUpdateCityValue = if (lastUpdateLocAvailable) {
        cases.shipmentTrackingLogLocation.takeIf { tracklogs }.orEmpty()
    } else null

    val lastUpdateValue = backToString.takeIf { lastUpdateTimeAvailable }

    /**
     * Shown only when there are no tracks, so it never appears together with the progress bar.
     */
    val trackPackageLinkDescription = if (!hasTracks) {
        shippingTitles.getMicroCopyByPosition(SHIPMENT_DETAILS_TRACK_PACKAGE_LINK_DESCRIPTION_INDEX)
    } else null

    val trackPackageLink = shippingTitles.getMicroCopyByPosition(SHIPMENT_DETAILS_TRACK_PACKAGE_LINK_INDEX)

    /**
     * Reads shipmentTrackingURL from cases each time it is invoked.
     */
    val onLinkClick = { onTrackPackageLinkClick(cases.shipmentTrackingURL) }
}
