/*
 * Wraps a real ApiService by delegation, so every call goes to the real service except the two
 * overridden here. Those first look up an asset name saved for their endpoint, then parse that
 * JSON asset into a successful response. When that yields null, they fall back to the real network
 * call. Endpoint settings are fetched from MockManager on every read, so changes take effect on
 * the next request without rebuilding this object.
 */
package com.selberel.data.mock

import android.content.Context
import android.util.Log

import com.selberel.data.api.ApiService
import com.selberel.data.api.model.responses.GetTreatmentCaseApiResponse
import com.selberel.data.api.model.responses.StepsCardsInfo
import com.selberel.data.mock.models.ApiEndpoint
import com.selberel.data.mock.models.MockApiEndpoints
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import retrofit2.Response

@Suppress("BlockingMethodInNonBlockingContext")
class ApiServiceMock(private val apiService: ApiService, private val mockManager: MockManager, private val context: Context) :
    ApiService by apiService {

    /**
     * This is not cached: each read goes back to MockManager, which decodes the stored JSON again.
     */
    private val mockApiEndpoints: MockApiEndpoints
        get() = mockManager.apiEndpoints

    override suspend fun getTreatmentCase(): Response<GetTreatmentCaseApiResponse> =
            getFakeResponse(getSavedResponseForEndpoint(ApiEndpoint.CASE.endpoint))
                    ?: apiService.getTreatmentCase()

    override suspend fun getStepsCards(): Response<StepsCardsInfo> =
            getFakeResponse(getSavedResponseForEndpoint(ApiEndpoint.STEP_CARDS.endpoint))
                    ?: apiService.getStepsCards()

    /**
     * A null or unmatched endpoint gives null. If several saved entries share an endpoint, the
     * first one wins.
     */
    private fun getSavedResponseForEndpoint(endpoint: String?): String? =
            mockApiEndpoints.savedResponses.firstOrNull { it.endpoint == endpoint }?.assetName

    // Reads a JSON asset and wraps it in a successful response; null when mocking is off or anything fails
    private inline fun <reified T> getFakeResponse(jsonName: String?): Response<T>? {
        // This checks the enable flag stored inside the endpoint list, not MockManager.mockEnable.
        return if (mockApiEndpoints.enable && jsonName != null) {

            try {
                val json = context
                        .assets
                        .open(jsonName)
                        .bufferedReader()
                        .use { it.readText() }
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                // Because T is reified, T::class.java is the body type of the calling method, for
                // example GetTreatmentCaseApiResponse for getTreatmentCase.
                val jsonAdapter = moshi.adapter(T::class.java)
                val responseBody = jsonAdapter.fromJson(json)
                Log.d("Fake-Okhttp", responseBody.toString())
                // A JSON literal null parses to null, which also sends the caller to the real
                // service.
                responseBody?.toResponse()

            } catch (e: Exception) {
                // A missing asset, a read error or a parse error all end here, so the caller uses
                // the real API.
                null
            }

        } else {
            null
        }
    }

    private fun <T> T.toResponse(): Response<T> = Response.success(this)
}
