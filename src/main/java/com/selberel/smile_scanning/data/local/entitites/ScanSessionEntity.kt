/*
 * One row per scan session with its directory, user identity, capture settings, location and
 * status; maps, lists, instants and enums pass through the type converters.
 */
package com.selberel.smile_scanning.data.local.entitites

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.UserIdentityEnum
import java.time.Instant

@Entity(
    tableName = "scan_sessions",
)
/**
 * Defaults such as status NEW and an empty pose list apply only when built in Kotlin; Room fills
 * every column from the row.
 */
data class ScanSessionEntity(
    @PrimaryKey val id: String,
    val directory: String,
    val identity: String,
    val identityType: UserIdentityEnum,
    val retryDelay: Float = 1f,
    val captureTimings: Map<String, Long>,
    val createdAt: Instant,
    val updatedAt: Instant,
    val status: ScanSession.Status = ScanSession.Status.NEW,
    val latitude: Float,
    val longitude: Float,
    val posesToCapture: List<String> = emptyList(),
    val framesPerPose: Int? = null
)
