/*
 * Closed set of scan session events, where only New carries data: the account and scan ids.
 */
package com.selberel.data.model.mtp

sealed class ScanServiceSessionEvent {
    object Patch : ScanServiceSessionEvent()
    object Skipped : ScanServiceSessionEvent()
    object Archived : ScanServiceSessionEvent()
    data class New(val accountId: String?, val scanId: String?) : ScanServiceSessionEvent()
}
