/*
 * Forwards each event's string value and metadata to Heap.track.
 */
package com.selberel.smile_scanning

import com.heapanalytics.android.Heap

class AnalyticsImpl: Analytics {

    companion object {
        @Volatile
        private var instance: AnalyticsImpl? = null

        fun shared() =
            instance ?: synchronized(this) {
                instance ?: AnalyticsImpl().also { instance = it }
            }
    }

    override fun trackEvent(eventType: EventType, metadata: Map<String, String>) {
        Heap.track(eventType.value, metadata)
    }
}
