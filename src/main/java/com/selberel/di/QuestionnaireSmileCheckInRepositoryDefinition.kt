/*
 * Builds a QuestionnaireSmileCheckInRepository for Koin from the same five dependencies, in the
 * same order, that the photo repository definition uses.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.repository.QuestionnaireSmileCheckInRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionnaireSmileCheckInRepositoryDefinition : Function2<Scope, ParametersHolder, QuestionnaireSmileCheckInRepository> {
    /**
     * The parameters holder is ignored, so callers cannot pass arguments at injection time. Every
     * dependency comes from the scope, and resolution fails with a Koin error if any of these
     * types has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionnaireSmileCheckInRepository =
        QuestionnaireSmileCheckInRepository(
            scope.get<RemoteDataSource>(),
            scope.get<StorageManager>(),
            scope.get<DispatcherProvider>(),
            scope.get<SmileDatabase>(),
            scope.get<AnalyticsManager>()
        )
}
