/*
 * Describes one scan upload: where its files live, who it belongs to, its lifecycle status and the
 * backoff delay between retries.
 */
package com.selberel.smile_scanning.domain

import com.selberel.smile_scanning.domain.utils.toScanId
import java.time.Instant

class ScanSession(
    internal val rootDirectory: String,
    private val user: UserIdentity,
    var latitude: Float,
    var longitude: Float,
    var posesToCapture: List<String>,
    var framesPerPose: Int?
) {
    enum class Status(rawValue: String) {
        NEW("new"),
        CREATING("creating"),
        CREATED("created"),
        PATCH("patch"),
        PATCHING("patching"),
        COMPLETED("completed"),
        ARCHIVED("archived"),
        SKIPPED("skipped"),
    }

    var status: Status = Status.NEW
    var retryDelay: Float = 1f
    var captureTimings: Map<String, Long> = mutableMapOf()
    var createdAt: Instant = Instant.now()
    var updatedAt: Instant = Instant.now()
    var id: String = this.createdAt.toScanId()
    /**
     * Built once from the initial id, so a later change to id does not move the directory, while
     * uploadID below is recomputed on each read.
     */
    var directory: String = "$rootDirectory/$id"
    val userIdentity: UserIdentity = user
    val uploadID: String
        get() = this.id.replace("/", "-")

    private var maxRetryDelay: Float = 60f
    var email: String? = null
    var accountID: String? = null
    init {
        if (user is UserIdentity.Email) {
            this.email = user.value
        }
        if (user is UserIdentity.AccountID) {
            this.accountID = user.value
        }
    }



    fun increaseRetryDelay() {
        // Grows by half on each call and is capped at maxRetryDelay: 1, 1.5, 2.25 and so on,
        // reaching 60 on the eleventh call because 1.5^11 is about 86.
        this.retryDelay *= 1.5f
        if (this.retryDelay > this.maxRetryDelay) {
            this.retryDelay = this.maxRetryDelay
        }
    }
}
