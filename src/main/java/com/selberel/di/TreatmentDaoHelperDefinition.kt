/*
 * Builds a TreatmentDaoHelper from two scope lookups; Kotlin evaluates them left to right, and
 * each is resolved by its constructor parameter's type.
 */
package com.selberel.di

import com.selberel.data.model.local.TreatmentDaoHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object TreatmentDaoHelperDefinition : Function2<Scope, ParametersHolder, TreatmentDaoHelper> {
    override fun invoke(scope: Scope, it: ParametersHolder): TreatmentDaoHelper =
        TreatmentDaoHelper(
            scope.get(),
            scope.get()
        )
}
