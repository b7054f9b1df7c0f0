/*
 * Sealed set of one-off events from the mock data view model, with a single case carrying a save
 * message.
 */
package com.selberel.ui.mock

sealed class MockDataEvent {
    data class OnSaved(val message: String) : MockDataEvent()
}
