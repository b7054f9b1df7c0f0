/*
 * Implements Koin's definition signature (scope, parameters) to supply the treatment DAO, which it
 * takes from the database resolved in the current scope.
 */
package com.selberel.di

import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.model.local.TreatmentDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object TreatmentDaoDefinition : Function2<Scope, ParametersHolder, TreatmentDao> {
    override fun invoke(scope: Scope, it: ParametersHolder): TreatmentDao = scope.get<SmileDatabase>().treatmentDao()
}
