/*
 * Supplies a Koin definition that builds the onboarding view model under the old package from one
 * repository.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.onboarding.old.OnBoardingOldViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Distinct from the onboarding definition above; both can coexist in the scope.
 */
internal val onBoardingOldViewModel: Scope.(ParametersHolder) -> OnBoardingOldViewModel = {
    OnBoardingOldViewModel(
        get<ContentfulRepository>()
    )
}
