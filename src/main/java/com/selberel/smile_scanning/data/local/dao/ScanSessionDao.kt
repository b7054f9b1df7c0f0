/*
 * Lists, looks up and saves scan_sessions rows; saving an existing id replaces the whole row.
 */
package com.selberel.smile_scanning.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selberel.smile_scanning.data.local.entitites.ScanSessionEntity
import com.selberel.smile_scanning.domain.ScanSession

@Dao
interface ScanSessionDao {
    @Query("SELECT * FROM scan_sessions")
    fun sessions(): List<ScanSessionEntity>

    /**
     * Returns sessions in every status but the given one, compared by constant name.
     */
    @Query("SELECT * FROM scan_sessions WHERE status != :filter")
    fun sessionsFilterStatus(filter: ScanSession.Status): List<ScanSessionEntity>

    /**
     * SQLite treats == as =; id is the primary key, so at most one row matches.
     */
    @Query("SELECT * FROM scan_sessions WHERE id == :sessionId")
    fun sessionById(sessionId: String): ScanSessionEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSession(session: ScanSessionEntity)
}
