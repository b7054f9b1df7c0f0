/*
 * Wraps one Tealium instance: it builds the config with its collectors, dispatchers and modules,
 * creates the instance once at construction, and forwards views and events to it. It also links a
 * user to Heap in two steps. First, linkHeapToTealium writes the email into the data layer, raises
 * shouldIdentifyHeap and requests a visitor profile. Then the listener subscribed at creation
 * reads the Heap id from an updated profile, calls Heap.identify and clears the flag. That flag is
 * the only state shared between the two paths, so profile updates that arrive without a preceding
 * link request are ignored.
 */
package com.selberel.commons.managers.analytics

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.heapanalytics.android.Heap
import com.tealium.collectdispatcher.collect
import com.tealium.core.Collectors
import com.tealium.core.Dispatchers
import com.tealium.core.Environment
import com.tealium.core.LogLevel
import com.tealium.core.Logger
import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.core.collection.app
import com.tealium.core.collection.connectivity
import com.tealium.core.collection.device
import com.tealium.core.collection.tealium
import com.tealium.core.collection.time
import com.tealium.core.events.EventTrigger
import com.tealium.core.persistence.Expiry
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import com.tealium.hosteddatalayer.hostedDataLayer
import com.tealium.hosteddatalayer.hostedDataLayerEventMappings
import com.tealium.lifecycle.lifecycle
import com.tealium.remotecommanddispatcher.remoteCommands
import com.tealium.tagmanagementdispatcher.tagManagement
import com.tealium.visitorservice.VisitorProfile
import com.tealium.visitorservice.VisitorUpdatedListener
import com.tealium.visitorservice.visitorService

class TealiumManager(application: Application) {

    /**
     * Assigned once in init and never reassigned; every tracking and data-layer call goes through
     * this instance.
     */
    private val tealium: Tealium
    /**
     * Last id passed to Heap; it stays empty until the listener has identified a user once.
     */
    @VisibleForTesting
    internal var visitorHeapId: String = ""
    /**
     * Raised by linkHeapToTealium and cleared after one identify, so each link request reaches
     * Heap at most once, however many profile updates follow.
     */
    @VisibleForTesting
    internal var shouldIdentifyHeap: Boolean = false

    init {
        tealium = Tealium.create(
            "tealium_instance",
            getTealiumConfig(application)
        ) {
            // Passes the Heap id from the visitor profile to Heap once a user was linked
            events.subscribe(object : VisitorUpdatedListener {
                override fun onVisitorUpdated(visitorProfile: VisitorProfile) {
                    // Both a null strings map and a missing HEAP_ID key yield null, which skips
                    // the Heap calls entirely.
                    val heapId = visitorProfile.strings?.get(HEAP_ID)
                    heapId?.let {
                        // The listener runs on every profile update; only the first one after a
                        // link request gets through.
                        if (shouldIdentifyHeap) {
                            visitorHeapId = heapId
                            Heap.identify(visitorHeapId)
                            // Stores the same id as a Heap user property under TEALIUM_HEAP_ID.
                            Heap.addUserProperties(mapOf(TEALIUM_HEAP_ID to visitorHeapId))
                            // Cleared after identifying, so later profile updates do not call
                            // Heap.identify again.
                            shouldIdentifyHeap = false
                        }
                    }
                }
            })
        }

    }

    /**
     * Initialize for Tealium config.
     */
    private fun getTealiumConfig(application: Application): TealiumConfig {
        // Always production; no other environment is selected anywhere in this class.
        val environment = Environment.PROD
        // The visitorService module listed here is what linkHeapToTealium queries for a profile.
        val modules = mutableSetOf<ModuleFactory>(Modules.lifecycle, Modules.visitorService, Modules.hostedDataLayer)
        val dispatchers = mutableSetOf(
            Dispatchers.collect,
            Dispatchers.tagManagement,
            Dispatchers.remoteCommands
        )
        val collectors = mutableSetOf(
            Collectors.tealium,
            Collectors.time,
            Collectors.app,
            Collectors.device,
            Collectors.connectivity
        )
        // Arguments are passed by position, so the order of account, profile, environment, data
        // source, collectors, dispatchers and modules must match the constructor.
        val config = TealiumConfig(application, TEALIUM_ACCOUNT_NAME, TEALIUM_PROFILE_NAME, environment, TEALIUM_DATASOURCE, collectors, dispatchers, modules)

        // Sets the library-wide log level; it runs before Tealium.create because this config is
        // built as that call's argument.
        Logger.logLevel = LogLevel.DEV

        // Enable QR Trace Module
        config.qrTraceEnabled = true

        // Enable use of remotely hosted Tealium Library Settings
        config.useRemoteLibrarySettings = true

        // Data layer setup
        config.hostedDataLayerEventMappings = mapOf("pdp" to "product_id")

        // Setup timed events
        config.timedEventTriggers = mutableListOf(EventTrigger.forEventName("start_event", "end_event"))
        return config
    }

    /**
     * Stores the user email in the Tealium data layer and requests the visitor profile
     * from the Tealium visitor service; the visitor listener then identifies the user in Heap.
     */
    suspend fun linkHeapToTealium(userEmail: String?) {
        // A null email does nothing: no data-layer write, the flag stays unchanged, and no profile
        // is requested.
        userEmail?.let {
            // Call the visitor service to generate an id to link to the email
            tealium.dataLayer.putString(TEALIUM_DATA_LAYER_CUSTOMER_ID, userEmail, Expiry.FOREVER)
            tealium.dataLayer.putString(TEALIUM_DATA_LAYER_CUSTOMER_EMAIL, userEmail, Expiry.FOREVER)
            // Raised before the request so the listener accepts the profile it produces.
            shouldIdentifyHeap = true
            // If visitorService is null, no request is made but the flag stays raised, so the next
            // profile update still identifies Heap.
            tealium.visitorService?.requestVisitorProfile()
        }
    }

    /**
     * This will send a [TealiumView] to the set collectors and
     * dispatchers.
     */
    fun trackTealiumView(name: String, data: Map<String, Any>?) {
        // The data map may be null and is passed through unchanged.
        val viewEvent = TealiumView(name, data)
        tealium.track(viewEvent)
    }

    /**
     * This will send a [TealiumEvent] event to the set collectors and
     * dispatchers.
     */
    fun trackTealiumEvent(name: String, data: Map<String, Any>?) {
        val viewEvent = TealiumEvent(name, data)
        tealium.track(viewEvent)
    }

    /**
     * HEAP_ID is the key read from the visitor profile's strings; TEALIUM_HEAP_ID is the Heap
     * property name.
     */
    companion object {
        const val TEALIUM_ACCOUNT_NAME = "acmeaccount"
        const val TEALIUM_PROFILE_NAME = "main"
        const val TEALIUM_DATASOURCE = "DATASOURCE_KEY_PLACEHOLDER"
        const val TEALIUM_HEAP_ID = "TealiumHeapId"
        const val TEALIUM_DATA_LAYER_CUSTOMER_ID = "customer_id"
        const val TEALIUM_DATA_LAYER_CUSTOMER_EMAIL = "customer_email"

        const val HEAP_ID = "5271"
    }
}
