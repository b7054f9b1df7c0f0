// Stand-in for the Tealium SDK's lifecycle module (not served).
package com.tealium.lifecycle

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules

val Modules.lifecycle: ModuleFactory get() = ModuleFactory("Lifecycle")
