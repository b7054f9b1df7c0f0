/*
 * Lists the 32 tooth numbers in a fixed order and maps each number to its position in that list.
 */
package com.selberel.smile_scanning.domain.model

abstract class TeethNumbers private constructor() : TeethSequence<Int> {
    companion object {
        /**
         * The order is 18 down to 11, 21 to 28, 38 down to 31, then 41 to 48, so 18 is at index 0
         * and 21 is at index 8.
         */
        private val numbers: List<Int> = (18 downTo 11).union(21..28)
            .union(38 downTo 31)
            .union(41..48)
            .toList()

        val all: List<Int> get() = numbers

        operator fun get(num: IntRange): List<Number> = numbers.slice(num).map { Number(it) }

        private val numToIndex: Map<Int, Int>
            get() {
                return HashMap<Int, Int>()
                    .apply {
                        numbers.forEachIndexed { index, i ->
                            this[i] = index
                        }
                    }
            }
    }

    data class Number(val number: Int) {
        /**
         * Throws for a number not in the list, for example Number(19).
         */
        val index: Int
            get() = numToIndex[number]!!
    }
}
