/*
 * Holds a mutable altitude/azimuth pair and exports it as a map keyed "alt" and "az".
 */
package com.selberel.smile_scanning.domain.model

data class AltAzimuth(var altitude: Float, var azimuth: Float) {
    fun javascriptRepresentation(): HashMap<String, Float> = hashMapOf(
        "alt" to altitude,
        "az" to azimuth
    )
}
