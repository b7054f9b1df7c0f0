/*
 * Experiment conversions (Optimizely): the user that the events count for and the conversion
 * events with their attributes, held for the session. The Optimizely datafile and its service are
 * not to be had here.
 */
package com.selberel.commons.managers.analytics

import android.app.Application

class OptimizelyCustomManager(private val application: Application) {

    private var userId: String = ""
    private val conversions = mutableListOf<Pair<String, Map<String, Any>>>()

    fun setUserId(id: String) {
        userId = id
    }

    @Synchronized
    fun track(eventKey: String, attributes: Map<String, Any> = emptyMap()) {
        // A conversion counts only for a known user.
        if (userId.isNotEmpty()) conversions.add(eventKey to attributes)
    }
}
