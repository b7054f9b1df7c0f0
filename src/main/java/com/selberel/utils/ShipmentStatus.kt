/*
 * Maps shipment status strings from the API to constants that pair that string with a display
 * label. fromCase matches case-insensitively and returns SHIPMENT_UNTRACKED_UNKNOWN when nothing
 * matches. hasTracks is true only for the four plain statuses, not for their conflicted twins.
 */
package com.selberel.utils

/**
 * displayName is a var, so reassigning it changes the label for every user of that constant.
 */
enum class ShipmentStatus(val apiName: String, var displayName: String = "") {

    SHIPMENT_ACCEPTED("Accepted", "Accepted"),
    SHIPMENT_LEFT_FACILITY("Left Facility", "Left Facility"),
    SHIPMENT_IN_TRANSIT("In Transit", "In Transit"),
    SHIPMENT_DELIVERED("Delivered", "Delivered"),
    SHIPMENT_NO_TRACKING_DATA("unknown_no_tracking_data", ""),
    SHIPMENT_UNTRACKED_UNKNOWN("Unknown", "Unknown"),
    SHIPMENT_UNTRACKED_ACCEPTED("conflicted - Accepted", "Accepted"),
    SHIPMENT_UNTRACKED_LEFT_FACILITY("conflicted - Left Facility", "Left Facility"),
    SHIPMENT_UNTRACKED_IN_TRANSIT("conflicted - In Transit", "In Transit"),
    SHIPMENT_UNTRACKED_DELIVERED("conflicted - Delivered", "Delivered");

    fun hasTrackingData(): Boolean {
        return this != SHIPMENT_NO_TRACKING_DATA
    }

    fun hasTracks(): Boolean {
        return this in listOf(
            SHIPMENT_ACCEPTED,
            SHIPMENT_LEFT_FACILITY,
            SHIPMENT_IN_TRANSIT,
            SHIPMENT_DELIVERED
        )
    }

    companion object {
        fun fromCase(shipmentStatus: String): ShipmentStatus {
            return try {
                // first throws when no apiName matches, so a string such as "Shipped" reaches the
                // catch.
                values().first { it.apiName.equals(shipmentStatus, ignoreCase = true) }
            } catch (e: Exception) {
                SHIPMENT_UNTRACKED_UNKNOWN
            }
        }
    }
}
