/*
 * Creates a ResetPasswordViewModel for Koin, ignoring any injection parameters and taking a
 * ContentfulRepository and an AnalyticsManager from the scope that resolves it.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.welcome.auth.resetpassword.ResetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ResetPasswordViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    ResetPasswordViewModel(
      scope.get<ContentfulRepository>(),
      scope.get<AnalyticsManager>()
    )
  }
