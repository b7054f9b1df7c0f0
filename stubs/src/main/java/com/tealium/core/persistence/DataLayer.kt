// Stand-in for the Tealium SDK's persistent data layer (not served): an in-memory store with expiries.
package com.tealium.core.persistence

enum class Expiry { SESSION, UNTIL_RESTART, FOREVER }

class DataLayer {
    private val values = LinkedHashMap<String, Pair<Any, Expiry>>()

    @Synchronized
    fun putString(key: String, value: String?, expiry: Expiry = Expiry.SESSION) {
        if (value == null) values.remove(key) else values[key] = value to expiry
    }

    @Synchronized
    fun getString(key: String): String? = values[key]?.first as? String

    @Synchronized
    fun all(): Map<String, Any> = values.mapValues { it.value.first }
}
