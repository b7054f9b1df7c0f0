/*
 * Builds a BackOnTrackIntroViewModel for Koin with a single ContentfulRepository resolved from the
 * scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.backontrack.intro.BackOnTrackIntroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder argument is unused, so creation depends only on that registration.
 */
internal val BackOnTrackIntroViewModelDefinition: Scope.(ParametersHolder) -> BackOnTrackIntroViewModel = {
    BackOnTrackIntroViewModel(
        get<ContentfulRepository>()
    )
}
