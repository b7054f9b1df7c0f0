/*
 * Produces a TipsAndTricksSlideViewModel for Koin by resolving its one dependency, the
 * ContentfulRepository, from the scope the factory is invoked with and passing it straight to the
 * constructor.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.alignerscheckin.tipsandtricks.TipsAndTricksSlideViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TipsAndTricksSlideViewModelFactory :
    Function2<Scope, ParametersHolder, TipsAndTricksSlideViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TipsAndTricksSlideViewModel =
        TipsAndTricksSlideViewModel(
            scope.get<ContentfulRepository>(),
        )
}
