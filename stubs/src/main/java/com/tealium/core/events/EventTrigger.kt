// Stand-in for the Tealium SDK's timed-event trigger (not served).
package com.tealium.core.events

class EventTrigger private constructor(val startEvent: String, val stopEvent: String) {
    companion object {
        @JvmStatic
        fun forEventName(startEvent: String, stopEvent: String): EventTrigger = EventTrigger(startEvent, stopEvent)
    }
}
