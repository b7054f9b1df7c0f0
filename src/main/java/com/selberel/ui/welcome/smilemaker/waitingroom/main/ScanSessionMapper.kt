/*
 * Turns scan-service notifications into ScanServiceSessionEvent values, or into null when no event
 * applies. Notifications holding a Session or a SessionReset entity both hand their session to the
 * ScanSession mapper, which picks the event from the session's status.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main

import com.selberel.data.model.mtp.ScanServiceSessionEvent
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.ScanSessionServiceNotification

/**
 * Every other entity kind yields null, so callers must handle a missing event.
 */
fun ScanSessionServiceNotification.mapToScanServiceSessionEvent(): ScanServiceSessionEvent? =
    when (val entity = this.entity) {
        is ScanSessionServiceNotification.Entity.Session -> entity.session.mapToScanServiceSessionEvent()
        is ScanSessionServiceNotification.Entity.SessionReset -> entity.session.mapToScanServiceSessionEvent()
        else -> null
    }

fun ScanSession.mapToScanServiceSessionEvent(): ScanServiceSessionEvent? {
    // A session without an account maps to no event
    val accountID = this.accountID ?: return null

    return when (this.status) {
        // Only CREATED carries data: the account ID and the session's own id.
        ScanSession.Status.CREATED -> ScanServiceSessionEvent.New(accountID, this.id)
        ScanSession.Status.PATCH -> ScanServiceSessionEvent.Patch
        ScanSession.Status.ARCHIVED -> ScanServiceSessionEvent.Archived
        ScanSession.Status.SKIPPED -> ScanServiceSessionEvent.Skipped
        // Any other status maps to no event
        else -> null
    }
}
