/*
 * Fetches product reviews page by page; newest first unless a sort and direction are given.
 */
package com.selberel.data.yotpo

class YotpoRepository(private val yotpoService: YotpoService) {

    suspend fun getProductReviews(
        productId: String,
        page: Int,
        sort: String = "date",
        direction: String = "desc"
    ): ProductReviewsResponse = yotpoService.getProductReviews(productId, page, sort, direction)
}
