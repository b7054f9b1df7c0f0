/*
 * Builds a SciSelectAlignerViewModel for Koin, supplying a ContentfulRepository resolved from the
 * calling scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.smilecheckin.selectAligner.SciSelectAlignerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder goes unused, so nothing passed at injection reaches the instance.
 */
internal val SciSelectAlignerViewModelDefinition: Scope.(ParametersHolder) -> SciSelectAlignerViewModel = {
    SciSelectAlignerViewModel(
        get<ContentfulRepository>()
    )
}
