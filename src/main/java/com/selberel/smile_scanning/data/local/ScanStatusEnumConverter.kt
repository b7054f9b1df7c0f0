/*
 * Stores ScanSession.Status by constant name, which the session status filter compares against; an
 * unknown stored name throws IllegalArgumentException when read.
 */
package com.selberel.smile_scanning.data.local

import androidx.room.TypeConverter
import com.selberel.smile_scanning.domain.ScanSession

object ScanStatusEnumConverter {
    @TypeConverter
    fun statusEnumToString(value: ScanSession.Status): String = value.name

    @TypeConverter
    fun stringToStatusEnum(value: String): ScanSession.Status = enumValueOf(value)
}
