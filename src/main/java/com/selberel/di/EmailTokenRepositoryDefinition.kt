/*
 * Builds an EmailTokenRepository around the EmailTokenService from the graph. It therefore needs
 * EmailTokenServiceDefinition, or another EmailTokenService binding, to be registered.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.emailToken.EmailTokenService
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.SmileDatabase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmailTokenRepositoryDefinition : Function2<Scope, ParametersHolder, EmailTokenRepository> {
    /**
     * Unlike the other repository definitions, the service comes first and StorageManager comes
     * last, following this constructor's order. The parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmailTokenRepository =
        EmailTokenRepository(
            scope.get<EmailTokenService>(),
            scope.get<DispatcherProvider>(),
            scope.get<SmileDatabase>(),
            scope.get<AnalyticsManager>(),
            scope.get<StorageManager>()
        )
}
