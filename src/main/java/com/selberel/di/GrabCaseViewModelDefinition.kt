/*
 * Builds a GrabCaseViewModel for Koin, taking a ContentfulRepository and a DispatcherProvider from
 * the scope the definition runs in.
 */
package com.selberel.di

import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.alignerscheckin.grabcase.GrabCaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Call-site parameters go unused, so Koin fails resolution if either type is unregistered.
 */
internal val GrabCaseViewModelDefinition: Scope.(ParametersHolder) -> GrabCaseViewModel = {
    GrabCaseViewModel(
        get<ContentfulRepository>(),
        get<DispatcherProvider>()
    )
}
