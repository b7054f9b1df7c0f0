/*
 * Provides ApiService as an ApiServiceMock that wraps the real Retrofit service. Every consumer of
 * ApiService therefore receives the wrapper rather than the bare Retrofit client.
 */
package com.selberel.di

import android.content.Context

import com.selberel.data.api.ApiEndpoints
import com.selberel.data.api.ApiService
import com.selberel.data.mock.ApiServiceMock
import com.selberel.data.mock.MockManager
import com.selberel.data.shared.RetrofitFactory

import kotlin.jvm.functions.Function2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiServiceDefinition : Function2<Scope, ParametersHolder, ApiService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiService {
        // The base URL is read from ApiEndpoints.baseURL at the moment the definition runs.
        val apiService = RetrofitFactory(scope.get<Context>()).getApiService(ApiEndpoints.baseURL)
        // This needs a MockManager binding and an Android context to be set.
        return ApiServiceMock(apiService, scope.get<MockManager>(), scope.androidContext())
    }
}
