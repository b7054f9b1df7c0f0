/*
 * Supplies the payment history DAO by first resolving the database from the Koin scope and then
 * returning its payment history accessor, so this definition depends on the database.
 */
package com.selberel.di

import com.selberel.data.model.local.PaymentHistoryDao
import com.selberel.data.model.local.SmileDatabase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object PaymentHistoryDaoDefinition : Function2<Scope, ParametersHolder, PaymentHistoryDao> {
    override fun invoke(scope: Scope, it: ParametersHolder): PaymentHistoryDao = scope.get<SmileDatabase>().paymentHistoryDao()
}
