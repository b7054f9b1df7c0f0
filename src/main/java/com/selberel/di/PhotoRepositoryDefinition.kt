/*
 * Builds a PhotoRepository for Koin by resolving its five collaborators from the scope the
 * definition runs in. The object implements Function2 over Scope and ParametersHolder, which is
 * the shape Koin expects for a definition lambda, so it can be registered wherever such a lambda
 * is accepted.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.repository.PhotoRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhotoRepositoryDefinition : Function2<Scope, ParametersHolder, PhotoRepository> {
    /**
     * Argument order must match the constructor. Each get call throws if no binding of that type
     * is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PhotoRepository(
            scope.get<RemoteDataSource>(),
            scope.get<StorageManager>(),
            scope.get<DispatcherProvider>(),
            scope.get<SmileDatabase>(),
            scope.get<AnalyticsManager>()
        )
}
