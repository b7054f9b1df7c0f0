/*
 * Koin definition producing a new DatePickerViewModel with no dependencies, so it consults neither
 * the scope nor the parameters.
 */
package com.selberel.di

import com.selberel.ui.base.DatePickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DatePickerViewModelDefinition : (Scope, ParametersHolder) -> DatePickerViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DatePickerViewModel {
        return DatePickerViewModel()
    }
}
