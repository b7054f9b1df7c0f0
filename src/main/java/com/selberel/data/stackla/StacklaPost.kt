/*
 * Moshi model for one Stackla post: @Json maps the underscore keys, and only name and user may be
 * null.
 */
package com.selberel.data.stackla

import com.squareup.moshi.Json

data class StacklaPost(
    @Json(name = "_id") val id: String,
    val source: String,
    val image: String,
    @Json(name = "original_url") val originalUrl: String,
    @Json(name = "source_user_id") val sourceUserId: String,
    val name: String?,
    val user: String?,
    val message: String
)
