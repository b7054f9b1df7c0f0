/*
 * Two fixed arch values, each pairing its raw string with the matching TeethSet.
 */
package com.selberel.smile_scanning.domain.model

sealed class Arch(val rawValue: String) {
    object Upper : Arch("upper") {
        override val teethSet get() = TeethSet.Upper
    }

    object Lower : Arch("lower") {
        override val teethSet get() = TeethSet.Lower
    }

    abstract val teethSet: TeethSet
}
