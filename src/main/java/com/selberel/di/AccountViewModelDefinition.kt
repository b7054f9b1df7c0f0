/*
 * A Koin definition that produces an AccountViewModel wired to the scope's StorageManager. It
 * reads no runtime parameters from the holder.
 */
package com.selberel.di

import com.selberel.data.managers.StorageManager
import com.selberel.ui.account.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AccountViewModelDefinition: Scope.(ParametersHolder) -> AccountViewModel = {
    AccountViewModel(
        get<StorageManager>(),
    )
}
