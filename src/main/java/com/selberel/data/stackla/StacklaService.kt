/*
 * Retrofit API for Stackla's content endpoint: the API key goes in the path, and the filter, page
 * and page size go in as query parameters.
 */
package com.selberel.data.stackla

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StacklaService {

    @GET("content_api/{apiKey}")
    suspend fun getPosts(
        @Path("apiKey") apiKey: String,
        @Query("filterId") filterId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): List<StacklaPost>
}
