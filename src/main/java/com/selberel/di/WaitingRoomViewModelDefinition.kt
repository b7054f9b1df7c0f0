/*
 * Gives Koin a definition lambda for WaitingRoomViewModel. It resolves eight dependencies from the
 * requesting scope in constructor order and ignores injection parameters. One of these
 * dependencies is another view model, CustomSmilePlanViewModel, so that type must also be
 * resolvable in the same scope.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.UserRepository
import com.selberel.managers.FeatureManager
import com.selberel.managers.MTPManager
import com.selberel.ui.welcome.smilemaker.customSmilePlan.main.CustomSmilePlanViewModel
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin throws from get when a type has no definition in the scope, so one missing registration
 * makes this whole construction fail.
 */
internal val WaitingRoomViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    WaitingRoomViewModel(
      scope.get<CustomSmilePlanViewModel>(),
      scope.get<ContentfulRepository>(),
      scope.get<StorageManager>(),
      scope.get<FeatureManager>(),
      scope.get<UserRepository>(),
      scope.get<EmailTokenRepository>(),
      scope.get<MTPManager>(),
      scope.get<AnalyticsManager>()
    )
  }
