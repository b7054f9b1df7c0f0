/*
 * Constructs SciCameraAccessNotEnabledViewModel for Koin and hands it the ContentfulRepository
 * resolved from the scope; if that scope cannot resolve the repository, creation fails before the
 * view model exists.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SciCameraAccessNotEnabledViewModelFactory :
    Function2<Scope, ParametersHolder, SciCameraAccessNotEnabledViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SciCameraAccessNotEnabledViewModel =
        SciCameraAccessNotEnabledViewModel(
            scope.get<ContentfulRepository>(),
        )
}
