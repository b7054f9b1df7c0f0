/*
 * Builds a PaymentHistoryDaoHelper whose only constructor argument is resolved from the Koin scope
 * by that parameter's declared type.
 */
package com.selberel.di

import com.selberel.data.model.local.PaymentHistoryDaoHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object PaymentHistoryDaoHelperDefinition : Function2<Scope, ParametersHolder, PaymentHistoryDaoHelper> {
    override fun invoke(scope: Scope, it: ParametersHolder): PaymentHistoryDaoHelper =
        PaymentHistoryDaoHelper(scope.get())
}
