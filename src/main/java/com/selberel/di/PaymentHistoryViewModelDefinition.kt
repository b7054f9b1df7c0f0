/*
 * Koin definition that returns a fresh PaymentHistoryViewModel whose only dependency is the
 * scope's ContentfulRepository. Resolution throws if no ContentfulRepository definition is loaded.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.profile.payments.history.PaymentHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentHistoryViewModelDefinition : (Scope, ParametersHolder) -> PaymentHistoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentHistoryViewModel {
        return PaymentHistoryViewModel(scope.get<ContentfulRepository>())
    }
}
