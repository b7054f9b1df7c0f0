/*
 * Builds a SciSelectStartDateViewModel for Koin by resolving its only dependency, the
 * ContentfulRepository, from the given scope, so creation fails if that scope has no such
 * definition.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.smilecheckin.selectdate.SciSelectStartDateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SciSelectStartDateViewModelFactory : Function2<Scope, ParametersHolder, SciSelectStartDateViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SciSelectStartDateViewModel =
        SciSelectStartDateViewModel(
            scope.get<ContentfulRepository>(),
        )
}
