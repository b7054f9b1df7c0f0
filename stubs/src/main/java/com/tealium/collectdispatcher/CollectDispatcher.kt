// Stand-in for the Tealium SDK's CollectDispatcher dispatcher (not served).
package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

val Dispatchers.collect: DispatcherFactory get() = DispatcherFactory("CollectDispatcher")
