/*
 * Registers a RetrofitFactory built from the scope's Context.
 */
package com.selberel.di

import android.content.Context

import com.selberel.data.shared.RetrofitFactory

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetrofitFactoryDefinition : Function2<Scope, ParametersHolder, RetrofitFactory> {
    /**
     * The service definitions construct their own RetrofitFactory instances rather than resolving
     * this binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RetrofitFactory =
        RetrofitFactory(scope.get<Context>())
}
