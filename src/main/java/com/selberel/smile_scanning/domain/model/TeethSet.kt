/*
 * Names index ranges into a 32-slot tooth list: upper slots 0–15, lower 16–31, and n-slot windows
 * centred on each arch's midpoint.
 */
package com.selberel.smile_scanning.domain.model

sealed class TeethSet {
    object All : TeethSet() {
        override val range: IntRange
            get() = 0..31
    }

    object Upper : TeethSet() {
        override val range: IntRange
            get() = 0..15
    }

    object Lower : TeethSet() {
        override val range: IntRange
            get() = 16..31
    }

    // n is expected to be an even number greater than 1; it is not enforced
    class UpperN(private val n: Int) : TeethSet() {
        override val range: IntRange
            get() {
                // n = 4 gives 6 until 10, which is indices 6–9; an odd n rounds down, so n = 5
                // gives the same range.
                return (8 - n / 2) until (8 + n / 2)
            }
    }

    // n is expected to be an even number greater than 1; it is not enforced
    class LowerN(private val n: Int) : TeethSet() {
        override val range: IntRange
            get() {
                // This is the same window centred on 24; n = 4 gives indices 22–25.
                return (24 - n / 2) until (24 + n / 2)
            }
    }

    abstract val range: IntRange
}
