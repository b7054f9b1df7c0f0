/*
 * Holds one case aligner's order, descriptor, wear period and optional dates.
 */
package com.selberel.data.model.local

data class Aligners (
        val caseId: Int,
        val order: Int,
        val descriptor: String = "",
        val wearPeriod: Int,
        val startDate: String?,
        val endDate: String?
)
