// Stand-in for the Tealium SDK's view and event dispatches (not served).
package com.tealium.dispatcher

interface Dispatch

class TealiumView(viewName: String, data: Map<String, Any>? = null) : Dispatch

class TealiumEvent(eventName: String, data: Map<String, Any>? = null) : Dispatch
