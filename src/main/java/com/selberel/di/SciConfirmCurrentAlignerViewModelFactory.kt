/*
 * Supplies Koin with a SciConfirmCurrentAlignerViewModel built around a ContentfulRepository
 * looked up in the calling scope, so the view model's single dependency comes from whatever
 * definition that scope provides.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.smilecheckin.confirmaligner.SciConfirmCurrentAlignerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SciConfirmCurrentAlignerViewModelFactory :
    Function2<Scope, ParametersHolder, SciConfirmCurrentAlignerViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SciConfirmCurrentAlignerViewModel =
        SciConfirmCurrentAlignerViewModel(
            scope.get<ContentfulRepository>(),
        )
}
