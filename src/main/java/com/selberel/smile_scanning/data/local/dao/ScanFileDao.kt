/*
 * Finds, saves and deletes scanFiles rows by id, session, presigned URL or status; all calls
 * block, so Room rejects them on the main thread unless the builder allows it.
 */
package com.selberel.smile_scanning.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selberel.smile_scanning.data.local.entitites.ScanFileEntity
import com.selberel.smile_scanning.domain.model.ScanFile

@Dao
interface ScanFileDao {
    @Query("SELECT * FROM scanFiles WHERE sessionID = :sessionID")
    fun scanFilesBySessionID(sessionID: String):List<ScanFileEntity>

    /**
     * Returns files in every status but the given one, across all sessions, comparing constant
     * names.
     */
    @Query("SELECT * FROM scanFiles WHERE status != :status")
    fun scanFilesFilterNotStatus(status: ScanFile.Status):List<ScanFileEntity>

    /**
     * A row with the same id is deleted and replaced, so this both creates and updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFile(scan: ScanFileEntity)

    @Query("SELECT * FROM scanFiles WHERE presignedURL = :url")
    fun scanFileByURL(url: String): ScanFileEntity

    @Query("SELECT * FROM scanFiles WHERE id = :scanFileID")
    fun scanFileById(scanFileID: String): ScanFileEntity

    @Delete
    fun deleteScanFile(scanFile: ScanFileEntity)

    /**
     * Rows with a null sessionID never match, since SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM scanFiles WHERE status = :status AND sessionID = :sessionID")
    fun selectFilesByStatusAndSession(status: ScanFile.Status, sessionID: String): List<ScanFileEntity>
}
