/*
 * Builds the backend base URL from a fixed host plus a service path, and supplies a trace host.
 */
package com.selberel.data.api

object ApiEndpoints {
    val baseURL: String
        get() {
            val endPoint : String = "https://api.example/"
            return endPoint + "b2c-backendservices/"
        }

    val traceHostUrl: String
        get() = "trace.example"
}
