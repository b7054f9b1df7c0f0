/*
 * Builds a FaciLsgViewModel for Koin by resolving a ContentfulRepository and a DispatcherProvider
 * from the calling scope.
 */
package com.selberel.di

import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder argument is ignored, so every dependency must already be registered in the
 * scope.
 */
internal val FaciLsgViewModelDefinition: Scope.(ParametersHolder) -> FaciLsgViewModel = {
    FaciLsgViewModel(
        get<ContentfulRepository>(),
        get<DispatcherProvider>()
    )
}
