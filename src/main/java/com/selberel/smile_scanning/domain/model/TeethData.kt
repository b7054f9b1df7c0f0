/*
 * Holds one value per tooth in a list ordered like TeethNumbers.all, so each tooth's value sits at
 * that tooth's index. Values can be read by Number (through its index) or by index range, or
 * returned as a map keyed by tooth number, and map builds a new instance of the same length. The
 * two javascriptRepresentation methods turn RectF or SizeF entries into lists for all teeth and
 * for the upper and lower ranges.
 */
package com.selberel.smile_scanning.domain.model

import android.graphics.RectF
import android.util.SizeF
import com.selberel.smile_scanning.domain.model.jsRepresentations.javascriptRepresentation

data class TeethData<T>(override var all: List<T>) :
    TeethSequence<T> {

    init {
        // The list must hold exactly one entry per tooth number, which is 32.
        assert(all.count() == TeethNumbers.all.count())
    }

    fun get(num: TeethNumbers.Number): T {
        return all[num.index]
    }

    fun get(range: IntRange): List<T> {
        return all.slice(range)
    }

    fun has(number: TeethNumbers.Number): Boolean {
        // Returns false only when the stored value is null.
        if (get(number) == null) return false
        return true
    }

    fun hasAnyOf(numbers: List<TeethNumbers.Number>): Boolean {
        return numbers.any {
            this.has(it)
        }
    }

    fun <U> map(transform: (T) -> U): TeethData<U> {
        val mapped = all.map(transform)
        return TeethData(mapped)
    }

    fun <U> mapNotNull(transform: (value: T) -> U?): TeethData<U?> {
        val mapped = all.map(transform)
        return TeethData(mapped)
    }

    fun asMap(): Map<Int, T> {
        return TeethNumbers.all.mapIndexed { i, n ->
            Pair(n, all[i])
        }.toMap()
    }

    fun javascriptRepresentationRectF(): HashMap<String, List<Any?>> {
        val map = HashMap<String, List<Any?>>()
        // Entries of any other type become null, so each output position still lines up with its
        // tooth index.
        map["all"] = this.all.map { if (it is RectF) it.javascriptRepresentation() else null }
        map["uppers"] = this.get(TeethSet.Upper.range)
            .map { if (it is RectF) it.javascriptRepresentation() else null }
        map["lowers"] = this.get(TeethSet.Lower.range)
            .map { if (it is RectF) it.javascriptRepresentation() else null }
        return map
    }

    fun javascriptRepresentationSizeF(): HashMap<String, List<Any?>> {
        val map = HashMap<String, List<Any?>>()
        map["all"] = this.all.map { if (it is SizeF) it.javascriptRepresentation() else null }
        map["uppers"] = this.get(TeethSet.Upper.range)
            .map { if (it is SizeF) it.javascriptRepresentation() else null }
        map["lowers"] = this.get(TeethSet.Lower.range)
            .map { if (it is SizeF) it.javascriptRepresentation() else null }
        return map
    }
}
