/*
 * Keeps mock settings in a private SharedPreferences file, each value serialized to JSON with Gson
 * under its own key. Getters decode on every read and fall back to a default when the key is
 * absent. Setters write with apply, which returns at once and persists in the background.
 * Replacing the endpoint list also empties every table of the local database first.
 */
package com.selberel.data.mock

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.selberel.data.mock.models.MockApiEndpoints
import com.selberel.data.mock.models.MockContentful
import com.selberel.data.model.local.SmileDatabase

class MockManager constructor(applicationContext: Context,private val smileDatabase: SmileDatabase) {

    private val prefs: SharedPreferences =
        applicationContext.getSharedPreferences(MOCK_PREFERENCES, Context.MODE_PRIVATE)

    private fun <T> setData(key: String, value: T) {
        val json = Gson().toJson(value)
        prefs.edit().putString(key, json).apply()
    }

    /**
     * An absent key returns null, and the property getters turn that into a default.
     */
    private inline fun <reified T> getData(key: String): T? {
        val json = prefs.getString(key, null)
        return if (json != null)
            Gson().fromJson(json, T::class.java)
        else null
    }

    /**
     * This is false until it has been set once.
     */
    var mockEnable: Boolean
        get() = getData(Key.MOCK_ENABLE) ?: false
        set(enable) = setData(Key.MOCK_ENABLE, enable)

    var contentful: MockContentful
        get() = getData(Key.CONTENTFUL) ?: MockContentful()
        set(contentful) = setData(Key.CONTENTFUL, contentful)

    var apiEndpoints: MockApiEndpoints
        get() = getData(Key.API_ENDPOINTS) ?: MockApiEndpoints()
        set(contentful) {
            // Every table is wiped before the new endpoints are stored, so locally stored data
            // does not carry over to the new endpoint setup.
            smileDatabase.clearAllTables()
            setData(Key.API_ENDPOINTS, contentful)
        }

    fun isMockingOn(): Boolean {
        return mockEnable
    }

    /**
     * These strings are the stored keys, so renaming one leaves earlier saved values unread.
     */
    private object Key {
        const val CONTENTFUL = "CONTENTFUL"
        const val MOCK_ENABLE = "MOCK_ENABLE"
        const val API_ENDPOINTS = "API_ENDPOINTS"
    }

    companion object {
        const val MOCK_PREFERENCES = "MOCK_PREFERENCES"
    }
}
