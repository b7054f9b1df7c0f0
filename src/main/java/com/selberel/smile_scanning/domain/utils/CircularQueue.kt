/*
 * A bounded list that drops its oldest entries to stay within capacity, so it keeps the most
 * recent additions in insertion order.
 */
package com.selberel.smile_scanning.domain.utils

/**
 * A circular queue that works like an array buffer to store recent response
 *
 */
internal open class CircularQueue<E>(val capacity: Int) : ArrayList<E>() {

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): E = super.removeAt(index)

    // Add the object to the queue
    override fun add(element: E): Boolean {
        // Items are trimmed from the front so that at most capacity remain after the add: with
        // capacity 3 and three items held, the first is removed.
        if (size >= capacity) removeRange(0, size - capacity + 1)
        return super.add(element)
    }

    // Automatically add or remove based on the provided response
    fun addOrRemoveFirst(e: E?) {
        // A non-null value is appended, while null drops the oldest entry and does nothing when
        // the list is empty.
        e?.run { add(this) } ?: removeFirstOrNull()
    }
}
