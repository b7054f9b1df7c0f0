/*
 * Stores string lists, such as a session's poses to capture, as JSON text through one shared Gson
 * instance.
 */
package com.selberel.smile_scanning.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ListTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun listToJson(value: List<String>?): String = gson.toJson(value)

    @TypeConverter
    fun jsonToList(value: String?): List<String> {
        // The anonymous TypeToken keeps the List<String> type that erasure would lose.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, listType)
    }
}
