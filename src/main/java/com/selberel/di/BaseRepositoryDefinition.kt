/*
 * Builds a BaseRepository from four scope lookups, each resolved by its constructor parameter's
 * type; an unregistered type throws when the definition is invoked.
 */
package com.selberel.di

import com.selberel.data.repository.BaseRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object BaseRepositoryDefinition : Function2<Scope, ParametersHolder, BaseRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): BaseRepository =
        BaseRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
