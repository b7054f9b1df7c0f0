/*
 * Builds a ReviewsViewModel for Koin by taking its only dependency, the YotpoRepository, from the
 * scope. The ParametersHolder argument is not used.
 */
package com.selberel.di

import com.selberel.data.yotpo.YotpoRepository
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.ReviewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ReviewsViewModelDefinition: Scope.(ParametersHolder) -> ReviewsViewModel = {
    ReviewsViewModel(
        get<YotpoRepository>(),
    )
}
