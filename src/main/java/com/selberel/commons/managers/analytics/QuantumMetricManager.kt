/*
 * Session replay (Quantum Metric) ids: a session id made when the app starts and the user id set
 * on sign-in. Both go into the checkout link (QTM_SID, QTM_UID) so that the web session can be
 * joined to the app's.
 */
package com.selberel.commons.managers.analytics

import android.app.Application
import java.util.UUID

class QuantumMetricManager(application: Application) {

    init {
        sessionId = UUID.randomUUID().toString()
    }

    fun setUserId(id: String) {
        userId = id
    }

    /** Takes an event with its attributes; no session replay is built in, so it is dropped. */
    fun sendEvent(name: String, attributes: Map<String, Any> = emptyMap()) {
    }

    companion object {
        @Volatile
        private var sessionId: String = ""
        @Volatile
        private var userId: String = ""

        @JvmStatic
        fun getSessionId(): String = sessionId

        @JvmStatic
        fun getUserId(): String = userId
    }
}
