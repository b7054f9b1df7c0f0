/*
 * Maps each treatment type to the label string that the aligner guide compares against.
 */
package com.selberel.ui.support.alignerguide

enum class TreatmentType(val type: String) {
    NIGHTTIME("Nighttime Clear Aligners")
}
