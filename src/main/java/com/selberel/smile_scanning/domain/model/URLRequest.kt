package com.selberel.smile_scanning.domain.model

/**
 * Wrapper class for a URL requesting, body, and HTTP method
 *
 * @param url the target server to send the request
 * @param body the body attached to the request (i.e. the stringified JSON body)
 * @param method the standard HTTP method (POST, GET, PUT, etc.)
 */
data class URLRequest(
    val url: String,
    val body: String,
    val method: String
)
