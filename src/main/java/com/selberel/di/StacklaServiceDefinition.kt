/*
 * Koin factory function that builds the StacklaService through a RetrofitFactory made from the
 * scope's Android Context.
 */
package com.selberel.di

import android.content.Context
import com.selberel.data.shared.RetrofitFactory
import com.selberel.data.stackla.StacklaService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StacklaServiceDefinition : (Scope, ParametersHolder) -> StacklaService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StacklaService {
        // Retrofit rejects a base URL without a trailing slash, so the final slash must stay.
        return RetrofitFactory(scope.get<Context>()).getStacklaService(System.getProperty("smile.stackla.url", "https://plugins.stackla.com/"))
    }
}
