// Stand-in for the Tealium SDK's TagManagementDispatcher dispatcher (not served).
package com.tealium.tagmanagementdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

val Dispatchers.tagManagement: DispatcherFactory get() = DispatcherFactory("TagManagementDispatcher")
