/*
 * Builds a PhotoZoomViewModel for Koin, injecting a ContentfulRepository looked up in the calling
 * scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.progress.photos.zoom.PhotoZoomViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection-time parameters are ignored; only the scope supplies the argument.
 */
internal val PhotoZoomViewModelDefinition: Scope.(ParametersHolder) -> PhotoZoomViewModel = {
    PhotoZoomViewModel(
        get<ContentfulRepository>()
    )
}
