/*
 * Converts between ScanFile and its ScanFileEntity storage form, copying every field both ways so
 * a round trip keeps id, status, link, retry delay, timestamps and session.
 */
@file:JvmName("ScanFileKt")

package com.selberel.smile_scanning.domain.model

import com.selberel.smile_scanning.data.local.entitites.ScanFileEntity

fun ScanFile.toEntity(): ScanFileEntity {
    return ScanFileEntity(
        id = this.id,
        path = this.pathToFile,
        status = this.status,
        presignedURL = this.presignedURL,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        retryDelay = this.retryDelay,
        sessionID = this.sessionID,
    )
}

fun ScanFileEntity.toScanFile(): ScanFile {
    // The constructor gives a fresh id and timestamps, so apply must overwrite them with the
    // stored values.
    return ScanFile(path = this.path).apply {
        id = this@toScanFile.id
        status = this@toScanFile.status
        presignedURL = this@toScanFile.presignedURL
        createdAt = this@toScanFile.createdAt
        updatedAt = this@toScanFile.updatedAt
        retryDelay = this@toScanFile.retryDelay
        sessionID = this@toScanFile.sessionID
    }
}
