/*
 * Per-tooth element list; a TeethSet index returns the slice its range covers.
 */
package com.selberel.smile_scanning.domain.model

interface TeethSequence<E> {
    var all: List<E> // its setter is setAll(newValue)
    operator fun get(index: TeethSet): List<E> {
        return all.slice(index.range)
    }
}
