/*
 * Builds a TreatmentRepository from six scope lookups that are made left to right; the first type
 * without a Koin definition throws and stops the construction.
 */
package com.selberel.di

import com.selberel.data.repository.TreatmentRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object TreatmentRepositoryDefinition : Function2<Scope, ParametersHolder, TreatmentRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): TreatmentRepository =
        TreatmentRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
