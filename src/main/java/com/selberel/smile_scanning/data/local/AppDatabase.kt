/*
 * Room database holding the scan session and scan file tables, handing out one DAO for each; the
 * converters registered below turn instants, maps, lists and enums into storable columns.
 */
package com.selberel.smile_scanning.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.selberel.smile_scanning.data.local.dao.ScanFileDao
import com.selberel.smile_scanning.data.local.dao.ScanSessionDao
import com.selberel.smile_scanning.data.local.entitites.ScanFileEntity
import com.selberel.smile_scanning.data.local.entitites.ScanSessionEntity

/**
 * Room checks this version against the schema stored on the device, so any change to either entity
 * needs it raised.
 */
@Database(
    entities = [ScanSessionEntity::class, ScanFileEntity::class],
    version = 5,
)
/**
 * Registered at database level, so these apply to every entity column and DAO parameter.
 */
@TypeConverters(
    MapTypeConverter::class,
    InstantConverter::class,
    ListTypeConverter::class,
    StatusEnumConverter::class,
    ScanStatusEnumConverter::class,
    ScanSessionIdentityEnumConverter::class,
)

abstract class AppDatabase : RoomDatabase() {
    abstract fun scanSessionDao(): ScanSessionDao
    abstract fun scanFileDao(): ScanFileDao
}
