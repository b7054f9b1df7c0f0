/*
 * Stores ScanFile.Status by constant name for the scanFiles table; renaming a constant makes
 * existing rows throw IllegalArgumentException on read.
 */
package com.selberel.smile_scanning.data.local

import androidx.room.TypeConverter
import com.selberel.smile_scanning.domain.model.ScanFile

object StatusEnumConverter {
    @TypeConverter
    fun statusEnumToString(value: ScanFile.Status): String = value.name

    @TypeConverter
    fun stringToStatusEnum(value: String): ScanFile.Status = enumValueOf(value)
}
