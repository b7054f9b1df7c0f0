/*
 * Read-only lists of required and possible ints. nPossible is stored separately, and nothing here
 * ties it to `possible.size`.
 */
package com.selberel.smile_scanning.domain.model

data class TeethCountProperties(
    val required: List<Int>,
    val possible: List<Int>,
    val nPossible: Int
)
