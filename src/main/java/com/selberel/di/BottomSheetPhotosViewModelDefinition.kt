/*
 * Builds a BottomSheetPhotosViewModel for Koin, supplying only a ContentfulRepository fetched from
 * the calling scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at the injection site are not read here.
 */
internal val BottomSheetPhotosViewModelDefinition: Scope.(ParametersHolder) -> BottomSheetPhotosViewModel = {
    BottomSheetPhotosViewModel(
        get<ContentfulRepository>()
    )
}
