/*
 * Supplies a Koin definition that builds the progress-tracking view model from a repository and a
 * resource manager.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.ResourceManager
import com.selberel.ui.progress.treatmentPlan.TrackProgressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both come from the calling scope in constructor order; the ParametersHolder is unused.
 */
internal val trackProgressViewModel: Scope.(ParametersHolder) -> TrackProgressViewModel = {
    TrackProgressViewModel(
        get<ContentfulRepository>(),
        get<ResourceManager>()
    )
}
