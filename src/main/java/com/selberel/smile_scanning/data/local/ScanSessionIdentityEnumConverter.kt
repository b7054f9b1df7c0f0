/*
 * Stores UserIdentityEnum by constant name; reading a name no longer in the enum throws
 * IllegalArgumentException, so renaming a constant breaks stored rows.
 */
package com.selberel.smile_scanning.data.local

import androidx.room.TypeConverter
import com.selberel.smile_scanning.domain.UserIdentityEnum

object ScanSessionIdentityEnumConverter {
    @TypeConverter
    fun statusEnumToString(value: UserIdentityEnum): String = value.name

    @TypeConverter
    fun stringToStatusEnum(value: String): UserIdentityEnum = enumValueOf(value)
}
