/*
 * Supplies the SmileDatabase through its getInstance factory, passing the Context from the Koin
 * scope.
 */
package com.selberel.di

import android.content.Context

import com.selberel.data.model.local.SmileDatabase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmileDatabaseDefinition : Function2<Scope, ParametersHolder, SmileDatabase> {
    /**
     * The repository definitions receive whatever this call returns.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SmileDatabase =
        SmileDatabase.getInstance(scope.get<Context>())
}
