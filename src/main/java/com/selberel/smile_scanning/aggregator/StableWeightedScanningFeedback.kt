/*
 * Picks one scanning feedback from a collection by weighted frequency and remembers the last
 * accepted value so it can tell when the category changes.
 */
package com.selberel.smile_scanning.aggregator

import com.selberel.smile_scanning.domain.model.weightedMostFrequent

class StableWeightedScanningFeedback : Aggregator<ScanningFeedback>() {

    private var lastValue: ScanningFeedback? = null

    override fun value(items: Collection<ScanningFeedback>): ScanningFeedback? {
        val mostFrequent = items.weightedMostFrequent()

        mostFrequent?.let {
            // Remember a new value only when none of the candidates shares the last value's category
            if (it.none { scanningFeedback ->
                    lastValue?.category?.let {
                        scanningFeedback.category.id == it.id
                    } ?: false
                }) {
                // With no previous value the check yields false, so the first result is stored.
                // Example: last category A and candidates [A, B] keep A and return A.
                lastValue = mostFrequent.last()
            }
            return lastValue
        }

        return null
    }
}
