/*
 * Builds a PaymentRepository from seven scope lookups, each one typed by its constructor
 * parameter; every parameter type must be registered with Koin before this definition runs.
 */
package com.selberel.di

import com.selberel.data.repository.PaymentRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object PaymentRepositoryDefinition : Function2<Scope, ParametersHolder, PaymentRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): PaymentRepository =
        PaymentRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
