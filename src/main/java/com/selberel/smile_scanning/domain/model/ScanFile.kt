/*
 * Holds one file's upload state (status, link, retry delay, timestamps, ids) around its path; as a
 * data class, only path counts for equality and copy.
 */
package com.selberel.smile_scanning.domain.model

import com.selberel.smile_scanning.domain.utils.toScanId

import java.time.Instant

data class ScanFile(val path: String) {

    enum class Status { NEW, PRESIGNED_URL, READY_TO_UPLOAD, UPLOADING, FAILED, UPLOADED }

    val pathToFile = path
    var status = Status.NEW
    var presignedURL: String? = null
    var retryDelay = 1f
    private var maxRetryDelay = 60f

    var createdAt: Instant = Instant.now()
    var updatedAt: Instant = Instant.now()
    /**
     * Set once from createdAt at construction; later changes to createdAt leave it as is.
     */
    var id: String = createdAt.toScanId()

    var sessionID: String? = null

    // Grows the retry delay by half, capped at maxRetryDelay.
    fun increaseRetryDelay() {
        // From 1, the delay goes 1.5, 2.25 and so on, and the eleventh call hits the 60 cap.
        retryDelay *= 1.5f
        if (retryDelay > maxRetryDelay) {
            retryDelay = maxRetryDelay
        }
    }
}
