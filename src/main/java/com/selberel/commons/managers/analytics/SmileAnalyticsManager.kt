/*
 * The AnalyticsManager of the app: sends each call on to the back ends in its platform list
 * (Datadog, Swrve, Quantum Metric, Optimizely, Branch), and the Tealium and Heap calls to those.
 */
package com.selberel.commons.managers.analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import com.heapanalytics.android.Heap
import io.branch.referral.util.BRANCH_STANDARD_EVENT

/**
 * Sends each call to the back ends that the caller lists, turning it into the matching call of
 * each manager. Each method handles only some platforms and skips the rest. sendSwrveEvent, the
 * Tealium and Heap calls, the Branch standard events and the view tracking take no list, so they
 * always go to their single back end. Datadog gets the logs, errors, session attributes and view
 * starts and stops; its user id is the account id from setIdentity.
 */
class SmileAnalyticsManager(
    private val tealiumManager: TealiumManager,
    private val datadogManager: DatadogManager,
    private val swrveManager: SwrveManager,
    private val branchManager: BranchManager,
    private val quantumMetricManager: QuantumMetricManager,
    private val optimizelyManager: OptimizelyCustomManager
) : AnalyticsManager {

    /**
     * Datadog, Quantum Metric and Optimizely get the id even when it is empty, which drops usr.id
     * from Datadog's lines; Branch gets it only when it is not empty.
     */
    override fun setIdentity(accountId: String) {
        datadogManager.setUserId(accountId)
        quantumMetricManager.setUserId(accountId)
        optimizelyManager.setUserId(accountId)
        if (accountId.isNotEmpty()) branchManager.setIdentity(accountId)
    }

    /**
     * Platforms are served in list order, so one listed twice gets the event twice, and an empty
     * list sends nothing. Swrve gets only DEBUG events, with the values turned to strings, so
     * {count=3} arrives as {count="3"}.
     */
    override fun logEvent(message: String, attributes: Map<String, Any>, logType: DatadogManager.LogType, platforms: List<Platform>) {
        platforms.forEach { platform ->
            when (platform) {
                Platform.DATADOG -> datadogManager.log(message, attributes, logType)
                Platform.SWRVE -> if (logType == DatadogManager.LogType.DEBUG) swrveManager.event(message, attributes.mapValues { it.value.toString() })
                Platform.QUANTUM_METRIC -> quantumMetricManager.sendEvent(message, attributes)
                Platform.OPTIMIZELY -> optimizelyManager.track(message, attributes)
                Platform.BRANCH -> branchManager.logEvent(message, attributes)
            }
        }
    }

    override fun logError(message: String, throwable: Throwable?, attributes: Map<String, Any>, platforms: List<Platform>) {
        // Only Datadog and Quantum Metric take errors; other listed platforms are skipped.
        if (Platform.DATADOG in platforms) datadogManager.log(message, attributes, DatadogManager.LogType.ERROR, throwable)
        // The "error" pair is added last, so it replaces an "error" key of the caller's
        // attributes; a null throwable or message gives "".
        if (Platform.QUANTUM_METRIC in platforms) quantumMetricManager.sendEvent(message, attributes + ("error" to (throwable?.message ?: "")))
    }

    override fun trackSwrveEvent(event: String, platforms: List<Platform>) {
        // Only Swrve and Branch take these events, with no attributes.
        if (Platform.SWRVE in platforms) swrveManager.event(event)
        if (Platform.BRANCH in platforms) branchManager.logEvent(event)
    }

    override fun sendSwrveEvent(event: String, eventData: Map<String, String>) {
        swrveManager.event(event, eventData)
    }

    override fun addSessionAttribute(key: String, name: String, platforms: List<Platform>) {
        if (Platform.DATADOG in platforms) datadogManager.addAttribute(key, name)
        // Quantum Metric keeps no attribute here; it gets a "session_attribute" event with the one
        // pair.
        if (Platform.QUANTUM_METRIC in platforms) quantumMetricManager.sendEvent("session_attribute", mapOf(key to name))
    }

    override fun trackTealiumEvent(name: String, data: Map<String, Any>) {
        tealiumManager.trackTealiumEvent(name, data)
    }

    override fun trackTealiumView(name: String, data: Map<String, Any>) {
        tealiumManager.trackTealiumView(name, data)
    }

    override fun trackHeapEvent(event: String, properties: Map<String, String>) {
        Heap.track(event, properties)
    }

    override fun logBranchEvent(event: BRANCH_STANDARD_EVENT, data: Map<String, Any>) {
        branchManager.logStandardEvent(event, data)
    }

    override fun logViewStart(activity: Activity) {
        // The view is keyed by the instance itself, so logViewStop must get the same object to
        // close it; its name is the simple class name.
        datadogManager.startView(activity, activity.javaClass.simpleName)
    }

    override fun logViewStart(fragment: Fragment) {
        datadogManager.startView(fragment, fragment.javaClass.simpleName)
    }

    override fun logViewStop(activity: Activity) {
        datadogManager.stopView(activity)
    }

    override fun logViewStop(fragment: Fragment) {
        datadogManager.stopView(fragment)
    }

    override fun trackFaqFilterEvent(filter: String, platforms: List<Platform>) {
        // The event name is EVENT_FAQ_CATEGORY with the filter appended; the attributes and log
        // type take the defaults that AnalyticsManager declares.
        logEvent(AnalyticsManager.EVENT_FAQ_CATEGORY + filter, platforms = platforms)
    }

    override suspend fun linkHeapToTealium(userEmail: String?) {
        tealiumManager.linkHeapToTealium(userEmail)
    }
}
