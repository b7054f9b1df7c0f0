/*
 * Room DAO that observes and upserts payment rows.
 */
package com.selberel.data.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentDao {

    /**
     * Emits a single row, or null while the table is empty, and re-emits when the table changes.
     */
    @Query("SELECT * FROM payment limit 1")
    fun getPayment(): Flow<Payment?>

    /**
     * Overwrites an existing row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(payment: Payment)
}
