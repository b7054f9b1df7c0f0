/*
 * Koin definition that builds a PaymentsViewModel from the scope's PaymentRepository,
 * AnalyticsManager and StorageManager, passed in that order. Each call yields a new instance and
 * ignores the parameters holder.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.repository.PaymentRepository
import com.selberel.ui.profile.payments.PaymentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsViewModelDefinition : (Scope, ParametersHolder) -> PaymentsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentsViewModel {
        return PaymentsViewModel(scope.get<PaymentRepository>(), scope.get<AnalyticsManager>(), scope.get<StorageManager>())
    }
}
