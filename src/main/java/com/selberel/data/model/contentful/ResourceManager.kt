/*
 * Reads app strings for code that holds no Context. An instance wraps the Context it is given;
 * init keeps the application Context for the whole process.
 */
package com.selberel.data.model.contentful

import android.content.Context
import androidx.annotation.StringRes

class ResourceManager(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext
        }
    }
}
