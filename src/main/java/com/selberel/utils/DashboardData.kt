package com.selberel.utils

import androidx.navigation.NavDirections
import com.selberel.data.model.contentful.home.Dashboard

/**
 * Bundles dashboard content with shipment status and an optional navigation action, which is null
 * by default.
 */
data class DashboardData(val dashboard: Dashboard, val shipmentStatus: ShipmentStatus, val action: NavDirections? = null)
