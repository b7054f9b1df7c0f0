/*
 * Supplies a Koin definition that builds the onboarding view model under the aus package from
 * three scope-resolved dependencies.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.onboarding.aus.OnBoardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Argument order must track the constructor's; the ParametersHolder goes unused.
 */
internal val onboardingViewModel: Scope.(ParametersHolder) -> OnBoardingViewModel = {
    OnBoardingViewModel(
        get<ContentfulRepository>(),
        get<StorageManager>(),
        get<AnalyticsManager>()
    )
}
