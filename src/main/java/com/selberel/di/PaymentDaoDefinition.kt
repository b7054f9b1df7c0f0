/*
 * Supplies the payment DAO by resolving the database from the scope and asking it for its payment
 * accessor; a missing database definition makes the lookup throw.
 */
package com.selberel.di

import com.selberel.data.model.local.PaymentDao
import com.selberel.data.model.local.SmileDatabase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object PaymentDaoDefinition : Function2<Scope, ParametersHolder, PaymentDao> {
    override fun invoke(scope: Scope, it: ParametersHolder): PaymentDao = scope.get<SmileDatabase>().paymentDao()
}
