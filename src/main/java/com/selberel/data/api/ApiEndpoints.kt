/*
 * Supplies the backend base URL (BuildConfig.API_BASE_URL) and a trace host.
 */
package com.selberel.data.api

import com.selberel.BuildConfig

object ApiEndpoints {
    val baseURL: String
        get() = BuildConfig.API_BASE_URL

    val traceHostUrl: String
        get() = "trace.example"
}
