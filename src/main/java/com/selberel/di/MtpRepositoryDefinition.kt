/*
 * Builds an MtpRepository for Koin from eight dependencies resolved from the scope. Because it
 * asks for another repository, UserRepository and ContentfulRepository must also be defined in the
 * graph before this one can be created.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.repository.MtpRepository
import com.selberel.data.repository.UserRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MtpRepositoryDefinition : Function2<Scope, ParametersHolder, MtpRepository> {
    /**
     * Parameters passed at injection time are ignored. RemoteDataSource, StorageManager,
     * DispatcherProvider, SmileDatabase and AnalyticsManager are the same set the other repository
     * definitions use, with the content, user and SwrveManager dependencies added.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        MtpRepository(
            scope.get<RemoteDataSource>(),
            scope.get<ContentfulRepository>(),
            scope.get<UserRepository>(),
            scope.get<SwrveManager>(),
            scope.get<StorageManager>(),
            scope.get<DispatcherProvider>(),
            scope.get<SmileDatabase>(),
            scope.get<AnalyticsManager>()
        )
}
