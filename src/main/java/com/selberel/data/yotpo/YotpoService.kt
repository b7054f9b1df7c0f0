/*
 * Product reviews API (base URL given by YotpoServiceDefinition): one page of a product's reviews
 * in the given order, with the product's review count and average score.
 */
package com.selberel.data.yotpo

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface YotpoService {

    @GET("products/{productId}/reviews")
    suspend fun getProductReviews(
        @Path("productId") productId: String,
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("direction") direction: String
    ): ProductReviewsResponse
}
