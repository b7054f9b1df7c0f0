/*
 * Koin definition that creates a dependency-free HowToUseSlideViewModel on every call. The scope
 * and parameters holder are accepted only to match the function type.
 */
package com.selberel.di

import com.selberel.ui.alignerscheckin.howtouse.HowToUseSlideViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HowToUseSlideViewModelDefinition : (Scope, ParametersHolder) -> HowToUseSlideViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HowToUseSlideViewModel {
        return HowToUseSlideViewModel()
    }
}
