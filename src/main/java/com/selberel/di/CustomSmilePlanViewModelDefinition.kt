/*
 * Gives Koin a definition lambda for CustomSmilePlanViewModel that ignores injection parameters
 * and resolves content, storage, analytics, user and email token dependencies from the scope.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.UserRepository
import com.selberel.ui.welcome.smilemaker.customSmilePlan.main.CustomSmilePlanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The waiting room and blog progress card definitions both request a CustomSmilePlanViewModel
 * through their scope, and this lambda can supply one where it is registered.
 */
internal val CustomSmilePlanViewModelDefinition = { scope: Scope, _: ParametersHolder ->
  CustomSmilePlanViewModel(
    scope.get<ContentfulRepository>(),
    scope.get<StorageManager>(),
    scope.get<AnalyticsManager>(),
    scope.get<UserRepository>(),
    scope.get<EmailTokenRepository>()
  )
}
