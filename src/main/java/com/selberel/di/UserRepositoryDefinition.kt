/*
 * Builds a UserRepository from six scope lookups; each one is resolved by its constructor
 * parameter's type, so every type needs a Koin definition or creation fails.
 */
package com.selberel.di

import com.selberel.data.repository.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object UserRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): UserRepository =
        UserRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
