/*
 * Stores string-to-Long maps, such as a session's capture timings, as JSON text like {"key":1200}
 * and parses them back.
 */
package com.selberel.smile_scanning.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object MapTypeConverter {
    private val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun mapToJson(value: Map<String, Long>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun jsonToMap(value: String?): Map<String, Long> {
        // The TypeToken makes Gson read the values as Long rather than its default Double.
        val mapType = object : TypeToken<Map<String, Long>>() {}.type
        return gson.fromJson(value, mapType)
    }
}
