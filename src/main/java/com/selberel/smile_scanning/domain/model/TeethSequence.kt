/*
 * Per-tooth element list; a TeethSet index returns the slice its range covers.
 */
package com.selberel.smile_scanning.domain.model

interface TeethSequence<E> {
    val all: List<E>
    fun setAll(newValue: List<E>)
    operator fun get(index: TeethSet): List<E> {
        return all.slice(index.range)
    }
}
