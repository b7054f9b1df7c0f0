// Stand-in for the Tealium Kotlin SDK core (not served): an in-memory data layer and event bus.
package com.tealium.core

import android.app.Application
import com.tealium.core.events.EventTrigger
import com.tealium.core.persistence.DataLayer
import com.tealium.dispatcher.Dispatch

enum class Environment(val environment: String) { DEV("dev"), QA("qa"), PROD("prod") }

enum class LogLevel { DEV, QA, PROD, SILENT }

object Logger {
    @JvmStatic
    var logLevel: LogLevel = LogLevel.PROD
}

/** A named part that a Tealium instance is built with. */
interface Factory { val name: String }
class ModuleFactory(override val name: String) : Factory
class DispatcherFactory(override val name: String) : Factory
class CollectorFactory(override val name: String) : Factory

/** Holders that the module, dispatcher and collector packages add their factories to. */
object Modules
object Dispatchers
object Collectors

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val dataSourceId: String? = null,
    val collectors: MutableSet<CollectorFactory> = mutableSetOf(),
    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf(),
    val modules: MutableSet<ModuleFactory> = mutableSetOf()
) {
    var qrTraceEnabled: Boolean = false
    var useRemoteLibrarySettings: Boolean = false
    var timedEventTriggers: MutableList<EventTrigger> = mutableListOf()
    /** Settings that modules keep on the config. */
    val options: MutableMap<String, Any> = mutableMapOf()
}

/** Listener registry: every listener gets the events it is a type of. */
class EventRouter {
    private val listeners = mutableListOf<Any>()

    fun subscribe(listener: Any) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun <T> send(type: Class<T>, deliver: (T) -> Unit) {
        synchronized(listeners) { listeners.toList() }.filter { type.isInstance(it) }.forEach { deliver(type.cast(it)) }
    }
}

class Tealium private constructor(val key: String, val config: TealiumConfig) {
    val events = EventRouter()
    val dataLayer = DataLayer()
    /** Module instances by name, made on first use by their packages. */
    val moduleInstances: MutableMap<String, Any> = mutableMapOf()

    fun track(dispatch: Dispatch) {
    }

    companion object {
        private val instances = mutableMapOf<String, Tealium>()

        @JvmStatic
        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium {
            val tealium = Tealium(name, config)
            synchronized(instances) { instances[name] = tealium }
            onReady?.invoke(tealium)
            return tealium
        }

        @JvmStatic
        operator fun get(name: String): Tealium? = synchronized(instances) { instances[name] }
    }
}
