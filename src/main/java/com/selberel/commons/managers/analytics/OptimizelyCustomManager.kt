/*
 * Experiment conversions (Optimizely): takes the user that the events count for and the conversion
 * events with their attributes; no experiment client is built in, so both are dropped.
 */
package com.selberel.commons.managers.analytics

import android.app.Application

class OptimizelyCustomManager(private val application: Application) {

    fun setUserId(id: String) {
    }

    fun track(eventKey: String, attributes: Map<String, Any> = emptyMap()) {
    }
}
