/*
 * Bundles nine required, read-only TeethCountProperties. There is one for each pairing of arch
 * (lower, upper, both) with position (middle, far left, far right), and none has a default.
 */
package com.selberel.smile_scanning.domain.model

data class TeethCountPerPoseProperties(
    val lowerMiddle: TeethCountProperties,
    val lowerFarLeft: TeethCountProperties,
    val lowerFarRight: TeethCountProperties,
    val upperMiddle: TeethCountProperties,
    val upperFarLeft: TeethCountProperties,
    val upperFarRight: TeethCountProperties,
    val bothMiddle: TeethCountProperties,
    val bothFarLeft: TeethCountProperties,
    val bothFarRight: TeethCountProperties
)
