/*
 * The analytics back ends that AnalyticsManager can send a log, error, event or session attribute
 * to. Tealium and Heap have their own calls on AnalyticsManager and are not listed.
 */
package com.selberel.commons.managers.analytics

enum class Platform {
    DATADOG,
    SWRVE,
    QUANTUM_METRIC,
    OPTIMIZELY,
    BRANCH
}
