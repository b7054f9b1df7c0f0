/*
 * Builds an AuthenticationViewModel for Koin from a BaseRepository, a StorageManager and an
 * AnalyticsManager resolved in the scope.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.repository.BaseRepository
import com.selberel.ui.shared.viewmodels.AuthenticationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the ParametersHolder is ignored, each of the three types must have its own registration,
 * or Koin throws on creation.
 */
internal val AuthenticationViewModelDefinition: Scope.(ParametersHolder) -> AuthenticationViewModel = {
    AuthenticationViewModel(
        get<BaseRepository>(),
        get<StorageManager>(),
        get<AnalyticsManager>()
    )
}
