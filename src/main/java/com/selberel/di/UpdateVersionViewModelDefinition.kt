/*
 * Koin definition creating an UpdateVersionViewModel from the ContentfulRepository found in the
 * scope. Each call returns a new instance and takes nothing from the parameters holder.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.splash.updateversion.UpdateVersionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateVersionViewModelDefinition : (Scope, ParametersHolder) -> UpdateVersionViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateVersionViewModel {
        return UpdateVersionViewModel(scope.get<ContentfulRepository>())
    }
}
