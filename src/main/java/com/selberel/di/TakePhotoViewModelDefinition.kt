/*
 * Supplies a Koin definition that builds the photo-taking view model from two repositories
 * resolved from the scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.PhotoRepository
import com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call resolves both types in order and returns a new instance; ignores parameters.
 */
internal val takePhotoViewModel: Scope.(ParametersHolder) -> TakePhotoViewModel = {
    TakePhotoViewModel(
        get<ContentfulRepository>(),
        get<PhotoRepository>()
    )
}
