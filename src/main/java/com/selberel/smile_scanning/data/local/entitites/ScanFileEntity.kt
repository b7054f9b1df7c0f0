/*
 * One row per scan file: local path, status, optional presigned URL, timestamps, retry delay and
 * optional session.
 */
package com.selberel.smile_scanning.data.local.entitites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selberel.smile_scanning.domain.model.ScanFile
import java.time.Instant

/**
 * sessionID is indexed for by-session queries but has no foreign key to scan_sessions.
 */
@Entity(tableName = "scanFiles")
data class ScanFileEntity(
    @PrimaryKey val id: String,
    val status: ScanFile.Status,
    val path: String,
    val presignedURL: String?,
    val createdAt: Instant,
    val updatedAt: Instant,
    val retryDelay: Float,
    @ColumnInfo(index = true)
    val sessionID: String? = null
)
