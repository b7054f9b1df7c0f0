/*
 * Gives Koin a factory for SciGenericRadioButtonViewModel, which needs no constructor arguments,
 * so each call just constructs a new instance without consulting the scope.
 */
package com.selberel.di

import com.selberel.ui.smilecheckin.genericradiobutton.SciGenericRadioButtonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SciGenericRadioButtonViewModelFactory :
    Function2<Scope, ParametersHolder, SciGenericRadioButtonViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SciGenericRadioButtonViewModel =
        SciGenericRadioButtonViewModel()
}
