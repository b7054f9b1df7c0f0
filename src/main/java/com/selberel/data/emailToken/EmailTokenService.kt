/*
 * Retrofit endpoint that POSTs an email request body to the relative token path and returns the
 * raw HTTP response wrapping the token.
 */
package com.selberel.data.emailToken

import com.selberel.data.api.model.requests.EmailTokenRequest
import com.selberel.data.api.model.responses.EmailTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailTokenService {
    @POST("token")
    suspend fun putEmailToken(@Body emailToken: EmailTokenRequest): Response<EmailTokenResponse>
}
