/*
 * Sends named events with optional string metadata, which defaults to empty.
 */
package com.selberel.smile_scanning

interface Analytics {
    fun trackEvent(eventType: EventType, metadata: Map<String, String> = mutableMapOf())
}
