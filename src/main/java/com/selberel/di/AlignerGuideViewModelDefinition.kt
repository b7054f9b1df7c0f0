/*
 * Supplies a Koin definition that builds the aligner guide view model from a scope-resolved
 * repository.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.support.alignerguide.AlignerGuideViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call returns a new instance; any ParametersHolder passed in is ignored.
 */
internal val alignerGuideViewModel: Scope.(ParametersHolder) -> AlignerGuideViewModel = {
    AlignerGuideViewModel(
        get<ContentfulRepository>()
    )
}
