/*
 * Produces the Retrofit-backed EmailTokenService by building a fresh RetrofitFactory from the
 * scope's Context and pointing it at a fixed base URL.
 */
package com.selberel.di

import android.content.Context

import com.selberel.data.emailToken.EmailTokenService
import com.selberel.data.shared.RetrofitFactory

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmailTokenServiceDefinition : Function2<Scope, ParametersHolder, EmailTokenService> {
    /**
     * The base URL is hard-coded here rather than read from ApiEndpoints.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmailTokenService =
        RetrofitFactory(scope.get<Context>()).getEmailTokenService(System.getProperty("smile.commerce.url", "https://commerce-api.example"))
}
