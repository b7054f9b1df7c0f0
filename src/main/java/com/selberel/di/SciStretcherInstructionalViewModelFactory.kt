/*
 * Acts as the Koin definition for SciStretcherInstructionalViewModel: each invocation looks up the
 * ContentfulRepository in the supplied scope and passes it as the view model's sole constructor
 * argument.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SciStretcherInstructionalViewModelFactory :
    Function2<Scope, ParametersHolder, SciStretcherInstructionalViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SciStretcherInstructionalViewModel =
        SciStretcherInstructionalViewModel(
            scope.get<ContentfulRepository>(),
        )
}
