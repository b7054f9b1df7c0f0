/*
 * Room DAO that stores cases and their aligners and observes them as Flows.
 */
package com.selberel.data.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * Room Dao for [Cases], [Aligners]
 */
@Dao
interface TreatmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cases: Cases)

    /**
     * Aligners that conflict with stored rows replace them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(aligners: List<Aligners>)

    /**
     * Joins each case with its status history rows where the status case id equals the case id.
     */
    @Query("SELECT * from ${DaoConst.TABLE_CASES_NAME} JOIN ${DaoConst.TABLE_CASE_STATUS_HISTORIES_NAME} WHERE ${DaoConst.COLUMN_CASE_STATUS_CASE_ID} = ${DaoConst.COLUMN_CASE_ID}")
    fun getCase(): Flow<Cases?>

    @Transaction
    @Query("SELECT * from ${DaoConst.TABLE_CASES_NAME}")
    fun getCaseAligners(): Flow<CaseAligners?>
}
