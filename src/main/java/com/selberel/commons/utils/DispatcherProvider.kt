/*
 * Supplies dispatchers by role so callers can swap implementations without code changes.
 */
package com.selberel.commons.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Contract for providing [CoroutineDispatcher] instances.
 */
interface DispatcherProvider {
    val ui: CoroutineDispatcher

    val default: CoroutineDispatcher

    val io: CoroutineDispatcher

    val unconfined: CoroutineDispatcher
}
