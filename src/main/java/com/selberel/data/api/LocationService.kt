/*
 * Declares Retrofit calls that look up a user's location from a free-text query plus a postal
 * code, and that find shops within a radius. The shop search returns a JSON array, which is parsed
 * into a list. The companion holds a radius of 50 and a US country code as constants.
 */
package com.selberel.data.api

import com.selberel.data.api.model.requests.SearchShopsRequest
import com.selberel.data.api.model.responses.GetUserLocationResponse
import com.selberel.data.api.model.responses.PostSearchShopsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LocationService {

    @GET("v2/search")
    suspend fun getUserLocation(
        @Query("userQuery")userQuery: String,
        @Query("postalCode")postalCode: String
    ): Response<GetUserLocationResponse>

    @POST("v2/stores/search-radius")
    suspend fun postSearchShops(@Body searchStoresRequest: SearchShopsRequest): Response<List<PostSearchShopsResponse>>

    companion object {
        const val SMILE_SHOPS_SEARCH_RADIUS = 50
        const val USER_LOCATION_COUNTRY_US = "US"
    }
}
