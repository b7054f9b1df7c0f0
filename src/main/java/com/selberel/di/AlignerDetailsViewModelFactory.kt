/*
 * Assembles AlignerDetailsViewModel for Koin from three services looked up in the calling scope:
 * the ContentfulRepository, the AnalyticsManager and the StorageManager.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.checkin.details.AlignerDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlignerDetailsViewModelFactory :
    Function2<Scope, ParametersHolder, AlignerDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlignerDetailsViewModel =
        AlignerDetailsViewModel(
            scope.get<ContentfulRepository>(),
            scope.get<AnalyticsManager>(),
            scope.get<StorageManager>(),
        )
}
