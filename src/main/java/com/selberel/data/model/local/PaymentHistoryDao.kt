/*
 * Room DAO that writes and observes the rows of the payment history table.
 */
package com.selberel.data.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentHistoryDao {
    /**
     * A charge whose dateCharge already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(paymentHistories: List<PaymentHistory>)

    @Query("SELECT * from ${DaoConst.TABLE_PAYMENT_HISTORY}")
    fun getPaymentHistory(): Flow<List<PaymentHistory>>
}
