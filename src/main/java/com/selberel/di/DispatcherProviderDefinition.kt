/*
 * Returns a new DefaultDispatcherProvider without any scope lookup; because the declared result
 * type is DispatcherProvider, Koin serves it wherever that interface is requested.
 */
package com.selberel.di

import com.selberel.commons.utils.DefaultDispatcherProvider
import com.selberel.commons.utils.DispatcherProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DispatcherProviderDefinition : Function2<Scope, ParametersHolder, DispatcherProvider> {
    override fun invoke(scope: Scope, it: ParametersHolder): DispatcherProvider = DefaultDispatcherProvider()
}
