/*
 * Koin definition for WhatToExpectSliderViewModel, which needs both a TreatmentRepository and the
 * ContentfulRepository from the scope. The treatment repository is passed first to match the
 * constructor's parameter order.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.alignerscheckin.whattoexpect.WhatToExpectSliderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WhatToExpectSliderViewModelDefinition : (Scope, ParametersHolder) -> WhatToExpectSliderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WhatToExpectSliderViewModel {
        return WhatToExpectSliderViewModel(scope.get<TreatmentRepository>(), scope.get<ContentfulRepository>())
    }
}
