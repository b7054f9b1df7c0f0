/*
 * Wraps the YotpoService from the Koin graph in a YotpoRepository, whose only dependency is that
 * service.
 */
package com.selberel.di

import com.selberel.data.yotpo.YotpoRepository
import com.selberel.data.yotpo.YotpoService

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YotpoRepositoryDefinition : Function2<Scope, ParametersHolder, YotpoRepository> {
    /**
     * Resolution fails if no YotpoService is bound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        YotpoRepository(
            scope.get<YotpoService>()
        )
}
