// Stand-in for the Tealium SDK's built-in data collectors (not served).
package com.tealium.core.collection

import com.tealium.core.CollectorFactory
import com.tealium.core.Collectors

/**
 * Each getter builds a new factory that holds only a name; the Tealium SDK's collector factories
 * build collectors that gather data.
 */
val Collectors.tealium: CollectorFactory get() = CollectorFactory("TealiumCollector")
val Collectors.time: CollectorFactory get() = CollectorFactory("TimeCollector")
val Collectors.app: CollectorFactory get() = CollectorFactory("AppCollector")
val Collectors.device: CollectorFactory get() = CollectorFactory("DeviceCollector")
val Collectors.connectivity: CollectorFactory get() = CollectorFactory("ConnectivityCollector")
