/*
 * Creates a SciFitSatisfactionViewModel for Koin; the view model takes no constructor arguments,
 * so nothing is looked up in the scope.
 */
package com.selberel.di

import com.selberel.ui.smilecheckin.fitsatisfaction.SciFitSatisfactionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SciFitSatisfactionViewModelFactory : Function2<Scope, ParametersHolder, SciFitSatisfactionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SciFitSatisfactionViewModel =
        SciFitSatisfactionViewModel()
}
