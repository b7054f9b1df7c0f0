/*
 * Supplies a Koin definition that builds the aligner check-in view model with no dependencies or
 * parameters.
 */
package com.selberel.di

import com.selberel.ui.alignerscheckin.AlignerCheckInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val alignerCheckInViewModel: Scope.(ParametersHolder) -> AlignerCheckInViewModel = {
    AlignerCheckInViewModel()
}
