/*
 * Wraps predictions with a random id, so equal lists still compare unequal and count as new
 * values.
 */
package com.selberel.smile_scanning.detector

import java.util.UUID

data class UniqueList<Prediction>(
    val list: List<Prediction>,
    val id: UUID = UUID.randomUUID(),
)
