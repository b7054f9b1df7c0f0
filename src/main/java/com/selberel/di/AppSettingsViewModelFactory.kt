/*
 * Builds the app settings view model for Koin from three services resolved from the scope: the
 * local SmileDatabase, the ContentfulRepository and the StorageManager.
 */
package com.selberel.di

import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.SmileDatabase
import com.selberel.ui.profile.appsettings.AppSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppSettingsViewModelFactory : Function2<Scope, ParametersHolder, AppSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppSettingsViewModel =
        AppSettingsViewModel(
            scope.get<SmileDatabase>(),
            scope.get<ContentfulRepository>(),
            scope.get<StorageManager>(),
        )
}
