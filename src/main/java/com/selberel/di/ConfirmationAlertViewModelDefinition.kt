/*
 * Koin definition that supplies ConfirmationAlertViewModel with the scope's ContentfulRepository.
 * Each call makes a new view model, while the repository itself comes from its own definition.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.backontrack.dialog.ConfirmationAlertViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmationAlertViewModelDefinition : (Scope, ParametersHolder) -> ConfirmationAlertViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmationAlertViewModel {
        return ConfirmationAlertViewModel(scope.get<ContentfulRepository>())
    }
}
