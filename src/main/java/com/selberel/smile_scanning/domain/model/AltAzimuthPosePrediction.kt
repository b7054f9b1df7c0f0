/*
 * Exposes optional upper and lower altitude/azimuth poses, either of which may be absent.
 */
package com.selberel.smile_scanning.domain.model

interface AltAzimuthPosePrediction {
    val upper: AltAzimuth?
    val lower: AltAzimuth?
}
