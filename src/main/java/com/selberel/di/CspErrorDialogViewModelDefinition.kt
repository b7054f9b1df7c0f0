/*
 * Creates a CspErrorDialogViewModel for Koin, injecting the ContentfulRepository resolved from the
 * receiving Scope. A missing binding makes resolution throw when the view model is created.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.smilemaker.cspErrorDialog.CspErrorDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CspErrorDialogViewModelDefinition: Scope.(ParametersHolder) -> CspErrorDialogViewModel = {
    CspErrorDialogViewModel(
        get<ContentfulRepository>(),
    )
}
