/*
 * Builds AlignerWornBeforeViewModel for Koin, resolving the ContentfulRepository and the
 * AnalyticsManager from the scope.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.checkin.alignerwornbefore.AlignerWornBeforeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlignerWornBeforeViewModelFactory :
    Function2<Scope, ParametersHolder, AlignerWornBeforeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlignerWornBeforeViewModel =
        AlignerWornBeforeViewModel(
            scope.get<ContentfulRepository>(),
            scope.get<AnalyticsManager>(),
        )
}
