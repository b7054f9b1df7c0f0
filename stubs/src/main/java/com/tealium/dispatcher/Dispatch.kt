// Stand-in for the Tealium SDK's view and event dispatches (not served).
package com.tealium.dispatcher

interface Dispatch {
    fun payload(): Map<String, Any>
}

class TealiumView(val viewName: String, val data: Map<String, Any>? = null) : Dispatch {
    override fun payload(): Map<String, Any> = (data ?: emptyMap()) + mapOf("tealium_event_type" to "view", "screen_title" to viewName, "tealium_event" to viewName)
}

class TealiumEvent(val eventName: String, val data: Map<String, Any>? = null) : Dispatch {
    override fun payload(): Map<String, Any> = (data ?: emptyMap()) + mapOf("tealium_event_type" to "event", "tealium_event" to eventName)
}
