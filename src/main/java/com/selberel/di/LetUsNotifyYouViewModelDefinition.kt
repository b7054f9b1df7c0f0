/*
 * Builds a LetUsNotifyYouViewModel for Koin from the same four scope dependencies that the contact
 * information screen uses, and ignores injection parameters.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.MtpRepository
import com.selberel.ui.welcome.smilemaker.letusnotifyyou.LetUsNotifyYouViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If any of the four lookups has no definition in the scope, Koin throws before the constructor
 * runs.
 */
internal val LetUsNotifyYouViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    LetUsNotifyYouViewModel(
      scope.get<ContentfulRepository>(),
      scope.get<MtpRepository>(),
      scope.get<StorageManager>(),
      scope.get<AnalyticsManager>()
    )
  }
