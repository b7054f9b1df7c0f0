/*
 * Converts Instant columns to epoch milliseconds and back, dropping any sub-millisecond part.
 */
package com.selberel.smile_scanning.data.local

import androidx.room.TypeConverter
import java.time.Instant

object InstantConverter {
    @TypeConverter
    fun dateToInstant(value: Instant): Long = value.toEpochMilli()

    @TypeConverter
    fun longToInstant(value: Long): Instant = Instant.ofEpochMilli(value)
}
