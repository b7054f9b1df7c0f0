/*
 * Describes one scan upload: where its files live, who it belongs to, its lifecycle status and the
 * backoff delay between retries.
 */
package com.selberel.smile_scanning.domain

import com.selberel.smile_scanning.domain.utils.toScanId
import java.time.Instant
import com.selberel.smile_scanning.data.local.entitites.ScanSessionEntity
import com.selberel.smile_scanning.domain.model.UploadMetadata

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
    var captureTimings: MutableMap<String, Long> = mutableMapOf()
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

/*
 * Converts scan sessions between the domain model and the stored entity, and builds upload
 * metadata from a session. On save, the user identity is reduced to a raw string plus an enum
 * saying which kind it is. On load, that enum rebuilds the identity and decides which one of email
 * or accountID gets the string, with the other set to null. Fields the constructor does not take
 * are assigned after construction.
 */
fun ScanSession.toEntity(): ScanSessionEntity {
    return ScanSessionEntity(
        id = this.id,
        directory = this.rootDirectory,
        identity = this.userIdentity.value,
        identityType = this.userIdentity.toIdentityEnum(),
        retryDelay = this.retryDelay,
        captureTimings = this.captureTimings,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        status = this.status,
        latitude = this.latitude,
        longitude = this.longitude,
        posesToCapture = this.posesToCapture,
        framesPerPose = this.framesPerPose,
    )
}

/**
 * Any identity that is not Email is stored as ACCOUNT_ID.
 */
fun UserIdentity.toIdentityEnum(): UserIdentityEnum = if (this is UserIdentity.Email) {
    UserIdentityEnum.EMAIL
} else {
    UserIdentityEnum.ACCOUNT_ID
}

/**
 * Reverse of toIdentityEnum: any value other than EMAIL yields an AccountID.
 */
fun UserIdentityEnum.enumToIdentity(value: String): UserIdentity = if (this == UserIdentityEnum.EMAIL) {
    UserIdentity.Email(value)
} else {
    UserIdentity.AccountID(value)
}

fun ScanSessionEntity.toScanSession(): ScanSession {
    val session = ScanSession(
        rootDirectory = this.directory,
        user = identityType.enumToIdentity(identity),
        latitude = this.latitude,
        longitude = this.longitude,
        posesToCapture = this.posesToCapture,
        framesPerPose = this.framesPerPose
    )
    // These assignments run after construction, so the stored values replace whatever the
    // constructor set for id, status, timings and timestamps.
    session.apply {
        this.id = this@toScanSession.id
        this.directory = "${this.rootDirectory}/${this.id}"
        this.email = if (this@toScanSession.identityType == UserIdentityEnum.EMAIL) {
            this@toScanSession.identity
        } else {
            null
        }
        accountID = if (this@toScanSession.identityType == UserIdentityEnum.ACCOUNT_ID) {
            this@toScanSession.identity
        } else {
            null
        }
        status = this@toScanSession.status
        retryDelay = this@toScanSession.retryDelay
        // toMutableMap makes a new map, so later changes to the session's timings leave the
        // entity's map untouched.
        captureTimings = this@toScanSession.captureTimings.toMutableMap()
        createdAt = this@toScanSession.createdAt
        updatedAt = this@toScanSession.updatedAt
    }
    return session
}

/**
 * Coordinates become strings through string templates, metadata is always empty and the file
 * extension is always .zip.
 */
fun ScanSession.uploadMetadata() = UploadMetadata(
    email = email,
    accountID = accountID,
    longitude = "${longitude}",
    latitude = "${latitude}",
    app_version = "",
    posesToCapture = posesToCapture,
    framesPerPose = framesPerPose,
    archivingMethod = ".zip",
    captureTimings = captureTimings
)
