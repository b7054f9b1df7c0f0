/*
 * Builds a PermissionPhotoViewModel for Koin using a ContentfulRepository resolved from the
 * current scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.progress.photos.permissions.PermissionPhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the ParametersHolder is ignored, callers cannot pass values into this instance.
 */
internal val PermissionPhotoViewModelDefinition: Scope.(ParametersHolder) -> PermissionPhotoViewModel = {
    PermissionPhotoViewModel(
        get<ContentfulRepository>()
    )
}
