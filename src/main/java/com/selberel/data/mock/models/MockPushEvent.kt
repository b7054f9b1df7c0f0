/*
 * Mock push events that can be picked, each with a display label and an event name.
 */
package com.selberel.data.mock.models

enum class MockPushEvent(
    val displayName: String,
    val eventName: String
) {
    MTP_PROCESSING(
        "MTP Processing",
        "MTP_PROCESSING"
    ),
    MTP_COMPLETED(
        "MTP Completed",
        "MTP_COMPLETED"
    )
}
