/*
 * Supplies a Koin definition that builds the account information view model from a repository and
 * a storage manager.
 */
package com.selberel.di

import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.profile.accountinformation.AccountInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both dependencies come from the calling scope in constructor order; Koin throws if either lacks
 * a definition.
 */
internal val accountInformationViewModel: Scope.(ParametersHolder) -> AccountInformationViewModel = {
    AccountInformationViewModel(
        get<ContentfulRepository>(),
        get<StorageManager>()
    )
}
