/*
 * Builds the checkout link, appending the email token and aligner option only when a token exists.
 */
package com.selberel.data.emailToken

data class AddToCartResponse(
        val url: String,
        val emailToken: String?,
        val alignerOption: Int?
) {
    val fullUrl: String
        get() = if (emailToken != null) {
            "$url&email=$emailToken&aligner=$alignerOption"
        } else {
            url
        }
}
