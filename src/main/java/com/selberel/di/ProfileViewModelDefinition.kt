/*
 * Supplies a Koin definition that builds the main profile view model from two repositories
 * resolved from the scope.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.UserRepository
import com.selberel.ui.profile.main.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Argument order follows the constructor: user repository first, then the content repository.
 */
internal val profileViewModel: Scope.(ParametersHolder) -> ProfileViewModel = {
    ProfileViewModel(
        get<UserRepository>(),
        get<ContentfulRepository>()
    )
}
