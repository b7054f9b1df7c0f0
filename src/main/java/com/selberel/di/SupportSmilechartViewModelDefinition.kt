/*
 * A Koin lambda that builds a SupportSmilechartViewModel from the scope's StorageManager, ignoring
 * the ParametersHolder it is given.
 */
package com.selberel.di

import com.selberel.data.managers.StorageManager
import com.selberel.ui.support.smilechart.SupportSmilechartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SupportSmilechartViewModelDefinition: Scope.(ParametersHolder) -> SupportSmilechartViewModel = {
    SupportSmilechartViewModel(
        get<StorageManager>(),
    )
}
