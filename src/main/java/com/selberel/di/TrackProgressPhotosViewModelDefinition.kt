/*
 * Builds a TrackProgressPhotosViewModel for Koin from four scope-resolved dependencies: content,
 * photo data, storage and analytics.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.PhotoRepository
import com.selberel.ui.progress.photos.TrackProgressPhotosViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments resolve in constructor order; the ParametersHolder is ignored, so a missing
 * registration for any of the four types makes creation fail.
 */
internal val TrackProgressPhotosViewModelDefinition: Scope.(ParametersHolder) -> TrackProgressPhotosViewModel = {
    TrackProgressPhotosViewModel(
        get<ContentfulRepository>(),
        get<PhotoRepository>(),
        get<StorageManager>(),
        get<AnalyticsManager>()
    )
}
