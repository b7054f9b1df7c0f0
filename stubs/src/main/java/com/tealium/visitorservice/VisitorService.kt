// Stand-in for the Tealium SDK's visitor service module (not served): builds the profile from the local data layer.
package com.tealium.visitorservice

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.Tealium

val Modules.visitorService: ModuleFactory get() = ModuleFactory("VisitorService")

class VisitorProfile(
    val visitorId: String,
    val strings: Map<String, String>? = null
)

interface VisitorUpdatedListener {
    fun onVisitorUpdated(visitorProfile: VisitorProfile)
}

class VisitorService(private val tealium: Tealium) {
    private val visitorId = java.util.UUID.randomUUID().toString().replace("-", "")

    /** Builds the visitor profile from the string entries of the data layer and tells the listeners. */
    suspend fun requestVisitorProfile() {
        val strings = tealium.dataLayer.all().filterValues { it is String }.mapValues { it.value as String }
        val profile = VisitorProfile(visitorId, strings)
        tealium.events.send(VisitorUpdatedListener::class.java) { it.onVisitorUpdated(profile) }
    }
}

/** The visitor service of an instance whose config lists the module, else null. */
val Tealium.visitorService: VisitorService?
    get() {
        if (config.modules.none { it.name == "VisitorService" }) return null
        return synchronized(moduleInstances) { moduleInstances.getOrPut("VisitorService") { VisitorService(this) } as VisitorService }
    }
