/*
 * Constructs an ExplainerVideoViewModel with the AnalyticsManager resolved from the Koin scope.
 * Each time the lambda runs, it creates a new view model instance.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ExplainerVideoViewModelDefinition: Scope.(ParametersHolder) -> ExplainerVideoViewModel = {
    ExplainerVideoViewModel(
        get<AnalyticsManager>(),
    )
}
