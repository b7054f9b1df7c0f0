/*
 * Feeds values into a CircularQueue sized by windowSize and reduces its contents to one value with
 * the supplied Aggregator. add and append fill the queue, value, oldest and latest read it, and
 * reset swaps in a new empty queue.
 */
package com.selberel.smile_scanning.domain.model

import com.selberel.smile_scanning.aggregator.Aggregator
import com.selberel.smile_scanning.domain.utils.CircularQueue

/**
 * A wrapper class around [CircularQueue] that allows computing aggregate metric
 */
class TimeSeriesMetric<E> (private val aggregator: Aggregator<E>, var windowSize: Int) {
    private var ring = CircularQueue<E?>(windowSize)

    fun add(value: E?) {
        ring.add(value)
    }

    fun append(items: List<E>) {
        items.forEach { ring.add(it) }
    }

    fun reset(windowSize: Int? = null) {
        // A null argument keeps the current size. In both cases the queue is replaced, which
        // discards every stored value.
        this.windowSize = windowSize ?: this.windowSize
        this.ring = CircularQueue(this.windowSize)
    }

    fun update(transform: (E) -> (E)) {
        for (index in ring.indices) {
            ring[index] = ring[index]?.let(transform)
        }
    }

    /**
     * The aggregated value of this time series metric
     */
    fun value(): E? {
        return aggregator.value(ring.filterNotNull())
    }

    /**
     * Access the first element in the queue
     */
    fun oldest(): E? = ring.firstOrNull()

    /**
     * Access the last element in the queue
     */
    fun latest(): E? = ring.lastOrNull()

    /**
     * A list representation of the internal queue
     */
    fun toList(): List<E?> = ring.toList()
}
