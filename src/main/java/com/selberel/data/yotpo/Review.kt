/*
 * One product review as the reviews API sends it (snake_case names as on the wire), with its
 * author and an optional reply, and the page reply that carries the reviews and their totals.
 */
package com.selberel.data.yotpo

import com.squareup.moshi.Json

data class Review(
    val title: String = "",
    val content: String = "",
    val score: Int? = null,
    val created_at: String? = null,
    val user: ReviewUser? = null,
    val comment: ReviewComment? = null
)

data class ReviewUser(val display_name: String? = null)

data class ReviewComment(
    val content: String? = null,
    val created_at: String? = null,
    val display_name: String? = null,
    val commentAvatar: String? = null
)

data class ReviewsBottomline(
    @Json(name = "total_reviews") val totalReviews: Int? = null,
    @Json(name = "average_score") val averageScore: Double? = null
)

data class ProductReviewsResponse(val reviews: List<Review>? = null, val bottomline: ReviewsBottomline? = null)
