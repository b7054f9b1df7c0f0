/*
 * Koin definition that creates an HfdViewModel. It is backed by whichever ContentfulRepository the
 * scope resolves, such as the single in vaultModule.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.profile.payments.hfd.HfdViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HfdViewModelDefinition : (Scope, ParametersHolder) -> HfdViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HfdViewModel {
        return HfdViewModel(scope.get<ContentfulRepository>())
    }
}
