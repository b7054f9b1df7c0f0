/*
 * Builds the YotpoService Retrofit interface against a fixed, versioned base URL, using a new
 * RetrofitFactory created from the scope's Context.
 */
package com.selberel.di

import android.content.Context

import com.selberel.data.shared.RetrofitFactory
import com.selberel.data.yotpo.YotpoService

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YotpoServiceDefinition : Function2<Scope, ParametersHolder, YotpoService> {
    /**
     * Retrofit requires the base URL to end with a trailing slash, as this one does.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): YotpoService =
        RetrofitFactory(scope.get<Context>()).getYotpoService(System.getProperty("smile.yotpo.url", "https://api-cdn.yotpo.com/v1/"))
}
