/*
 * Declares the Room database that holds the user, case, aligner, payment and payment history
 * tables, and hands out one shared instance. Callers get it from getInstance and then reach each
 * table through its DAO accessor.
 */
package com.selberel.data.model.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Creates and provides the [User], [Cases], [Aligners], [Payment], [PaymentHistory] Tables
 */
@Database(
    entities = [User::class, Cases::class, Aligners::class, Payment::class, PaymentHistory::class],
    version = SmileDatabase.DATABASE_VERSION
)
@Suppress("SMD_NO_ABSTRACT_CLASS_CHECK_RULE")
abstract class SmileDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun treatmentDao(): TreatmentDao
    abstract fun paymentDao(): PaymentDao
    abstract fun paymentHistoryDao(): PaymentHistoryDao

    companion object {
        const val DATABASE_VERSION = 9
        private const val DATABASE_NAME = "smile_direct_club_db"

        @Volatile
        private var INSTANCE: SmileDatabase? = null

        fun getInstance(context: Context): SmileDatabase {
            if (INSTANCE == null) {
                synchronized(SmileDatabase::class) {
                    if (INSTANCE == null) {
                        INSTANCE = buildRoomDB(context)
                    }
                }
            }
            return INSTANCE!!
        }

        private fun buildRoomDB(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                SmileDatabase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration().build()
    }


}
