// Stand-in for the Tealium SDK's hosted data layer module (not served).
package com.tealium.hosteddatalayer

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.TealiumConfig

val Modules.hostedDataLayer: ModuleFactory get() = ModuleFactory("HostedDataLayer")

/** Which event attribute names the hosted data layer entry to look up, by event name. */
@Suppress("UNCHECKED_CAST")
var TealiumConfig.hostedDataLayerEventMappings: Map<String, String>?
    get() = options["hosted_data_layer_event_mappings"] as? Map<String, String>
    set(value) {
        if (value == null) options.remove("hosted_data_layer_event_mappings") else options["hosted_data_layer_event_mappings"] = value
    }
