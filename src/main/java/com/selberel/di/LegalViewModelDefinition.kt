/*
 * Koin definition that builds a LegalViewModel from the scope's ContentfulRepository. It creates a
 * new instance per invocation and ignores any parameters passed.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.profile.legal.LegalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LegalViewModelDefinition : (Scope, ParametersHolder) -> LegalViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LegalViewModel {
        return LegalViewModel(scope.get<ContentfulRepository>())
    }
}
