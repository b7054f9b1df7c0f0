/*
 * Builds a PaymentDaoHelper from one scope lookup that is resolved by the constructor parameter's
 * type.
 */
package com.selberel.di

import com.selberel.data.model.local.PaymentDaoHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object PaymentDaoHelperDefinition : Function2<Scope, ParametersHolder, PaymentDaoHelper> {
    override fun invoke(scope: Scope, it: ParametersHolder): PaymentDaoHelper = PaymentDaoHelper(scope.get())
}
