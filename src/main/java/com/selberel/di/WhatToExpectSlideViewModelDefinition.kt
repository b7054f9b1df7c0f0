/*
 * Koin definition for the one-slide WhatToExpectSlideViewModel, built from the scope's
 * ContentfulRepository. Unlike the slider definition, it needs no TreatmentRepository.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.alignerscheckin.whattoexpect.WhatToExpectSlideViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WhatToExpectSlideViewModelDefinition : (Scope, ParametersHolder) -> WhatToExpectSlideViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WhatToExpectSlideViewModel {
        return WhatToExpectSlideViewModel(scope.get<ContentfulRepository>())
    }
}
