/*
 * Room entity for one charge in the payment history, keyed by its charge date.
 */
package com.selberel.data.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DaoConst.TABLE_PAYMENT_HISTORY)
data class PaymentHistory(
    @PrimaryKey
    val dateCharge: String = "",

    val label: String = "",
    val amount: String = "",
)
