/*
 * Lets JavaScript running in a WebView send a JSON array of MovableRect objects, which is parsed
 * with Gson and kept in movableRects for Kotlin code to read.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.composables

import android.content.Context
import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WebAppInterface(private val mContext: Context) {
    @Volatile
    var movableRects: List<MovableRect> = listOf()

    /**
     * Each call replaces the whole list rather than adding to it.
     */
    @JavascriptInterface
    fun postMovableRectsMessage(str: String) {
        val gson = Gson()
        val listType = object : TypeToken<List<MovableRect>>() {}.type
        val result : List<MovableRect> = gson.fromJson(str, listType)
        movableRects = result
    }
}
