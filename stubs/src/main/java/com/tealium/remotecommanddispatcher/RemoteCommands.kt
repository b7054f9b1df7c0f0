// Stand-in for the Tealium SDK's RemoteCommands dispatcher (not served).
package com.tealium.remotecommanddispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

val Dispatchers.remoteCommands: DispatcherFactory get() = DispatcherFactory("RemoteCommands")
