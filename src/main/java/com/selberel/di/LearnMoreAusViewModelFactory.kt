/*
 * Builds the LearnMoreViewModel from the learnmore.aus package; the import decides which
 * same-named class is made, so the two factories must keep distinct imports.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.learnmore.aus.LearnMoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LearnMoreAusViewModelFactory : Function2<Scope, ParametersHolder, LearnMoreViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LearnMoreViewModel =
        LearnMoreViewModel(
            scope.get<ContentfulRepository>(),
        )
}
