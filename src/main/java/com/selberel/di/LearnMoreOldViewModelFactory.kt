/*
 * Builds the LearnMoreViewModel from the learnmore.old package, not the aus one of the same name,
 * and injects the ContentfulRepository resolved from the Koin scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.learnmore.old.LearnMoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LearnMoreOldViewModelFactory : Function2<Scope, ParametersHolder, LearnMoreViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LearnMoreViewModel =
        LearnMoreViewModel(
            scope.get<ContentfulRepository>(),
        )
}
