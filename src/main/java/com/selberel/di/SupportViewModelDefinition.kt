/*
 * Supplies a Koin definition that builds the support view model from a single scope-resolved
 * repository.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.support.SupportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lambda never reads the ParametersHolder, so caller-supplied parameters have no effect.
 */
internal val supportViewModel: Scope.(ParametersHolder) -> SupportViewModel = {
    SupportViewModel(
        get<ContentfulRepository>()
    )
}
