/*
 * Lets Koin construct the photo-upload intro view model, pulling the ContentfulRepository it needs
 * out of the requesting scope each time the factory is invoked.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SciUploadPhotoIntroViewModelFactory :
    Function2<Scope, ParametersHolder, SciUploadPhotoIntroViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SciUploadPhotoIntroViewModel =
        SciUploadPhotoIntroViewModel(
            scope.get<ContentfulRepository>(),
        )
}
