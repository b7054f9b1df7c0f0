/*
 * Koin definition that makes a new BaseViewModel on each invoke. It pulls the repository,
 * analytics and storage dependencies from the calling scope and takes nothing from the parameters
 * holder.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.repository.BaseRepository
import com.selberel.ui.shared.viewmodels.BaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BaseViewModelDefinition : (Scope, ParametersHolder) -> BaseViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseViewModel {
        return BaseViewModel(scope.get<BaseRepository>(), scope.get<AnalyticsManager>(), scope.get<StorageManager>())
    }
}
