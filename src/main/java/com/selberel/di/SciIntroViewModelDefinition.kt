/*
 * Builds a SciIntroViewModel for Koin from a ContentfulRepository found in the scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.smilecheckin.intro.SciIntroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters given at injection are not consulted by this lambda.
 */
internal val SciIntroViewModelDefinition: Scope.(ParametersHolder) -> SciIntroViewModel = {
    SciIntroViewModel(
        get<ContentfulRepository>()
    )
}
