/*
 * Builds a FaciPairSmartcaseViewModel for Koin by resolving a ContentfulRepository and a
 * DispatcherProvider from the current scope.
 */
package com.selberel.di

import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the ParametersHolder, so parameters passed at injection have no effect on the instance.
 */
internal val FaciPairSmartcaseViewModelDefinition: Scope.(ParametersHolder) -> FaciPairSmartcaseViewModel = {
    FaciPairSmartcaseViewModel(
        get<ContentfulRepository>(),
        get<DispatcherProvider>()
    )
}
