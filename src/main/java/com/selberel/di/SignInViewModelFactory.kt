/*
 * Builds the sign-in view model for Koin, resolving five collaborators from the scope:
 * UserRepository, ContentfulRepository, AnalyticsManager, StorageManager and FeatureManager.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.UserRepository
import com.selberel.managers.FeatureManager
import com.selberel.ui.welcome.auth.signIn.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInViewModelFactory : Function2<Scope, ParametersHolder, SignInViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignInViewModel =
        SignInViewModel(
            scope.get<UserRepository>(),
            scope.get<ContentfulRepository>(),
            scope.get<AnalyticsManager>(),
            scope.get<StorageManager>(),
            scope.get<FeatureManager>(),
        )
}
