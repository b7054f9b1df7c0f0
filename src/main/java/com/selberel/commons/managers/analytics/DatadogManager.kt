/*
 * Log and view tracking in Datadog's shape (level, message, attributes, user, global attributes,
 * started views), written to the device log.
 */
package com.selberel.commons.managers.analytics

import android.content.Context
import android.util.Log

/**
 * Prints log lines in Datadog's shape to the device log, under the tag Datadog at the priority of
 * the LogType. Each line adds the global attributes and the user id to the call's attributes.
 * startView and stopView keep the open views, keyed by the activity or fragment object.
 */
class DatadogManager(private val context: Context) {

    enum class LogType(val priority: Int) {
        DEBUG(Log.DEBUG),
        WARNING(Log.WARN),
        ERROR(Log.ERROR)
    }

    private val globalAttributes = LinkedHashMap<String, Any>()
    private val views = LinkedHashMap<Any, String>()
    private var userId: String = ""

    fun setUserId(id: String) {
        userId = id
    }

    @Synchronized
    fun addAttribute(key: String, value: Any) {
        globalAttributes[key] = value
    }

    @Synchronized
    fun log(message: String, attributes: Map<String, Any> = emptyMap(), type: LogType = LogType.DEBUG, throwable: Throwable? = null) {
        // Later maps win on a shared key: globals {a=1} and a call's {a=2} with user u print "msg
        // {a=2, usr.id=u}".
        val all = globalAttributes + attributes + (if (userId.isEmpty()) emptyMap() else mapOf("usr.id" to userId))
        val line = if (all.isEmpty()) message else "$message $all"
        if (throwable != null) Log.println(type.priority, TAG, line + "\n" + Log.getStackTraceString(throwable))
        else Log.println(type.priority, TAG, line)
    }

    @Synchronized
    fun startView(key: Any, name: String) {
        views[key] = name
        log("view start $name")
    }

    @Synchronized
    fun stopView(key: Any) {
        // A key with no open view logs nothing.
        views.remove(key)?.let { log("view stop $it") }
    }

    companion object {
        private const val TAG = "Datadog"
    }
}
