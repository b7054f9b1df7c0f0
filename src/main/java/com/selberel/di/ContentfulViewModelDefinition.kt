/*
 * Supplies a Koin definition that builds the top-level view model of that name from one
 * repository.
 */
package com.selberel.di

import com.selberel.ContentfulViewModel
import com.selberel.data.model.contentful.ContentfulRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the repository from the scope on each call and ignores parameters.
 */
internal val contentfulViewModel: Scope.(ParametersHolder) -> ContentfulViewModel = {
    ContentfulViewModel(
        get<ContentfulRepository>()
    )
}
