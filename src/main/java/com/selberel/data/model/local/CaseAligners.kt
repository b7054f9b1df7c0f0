package com.selberel.data.model.local

/**
 * Groups a Cases value with a list of Aligners entries.
 */
data class CaseAligners(val cases: Cases, val aligners: List<Aligners>)
