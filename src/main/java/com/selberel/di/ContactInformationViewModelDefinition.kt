/*
 * Builds a ContactInformationViewModel for Koin from four scope lookups (content, MtpRepository,
 * storage and analytics) and ignores any parameters given at injection time.
 */
package com.selberel.di

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.MtpRepository
import com.selberel.ui.welcome.smilemaker.contactInformation.ContactInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get resolves through the calling scope, and a missing definition makes Koin throw before
 * the view model exists.
 */
internal val ContactInformationViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    ContactInformationViewModel(
      scope.get<ContentfulRepository>(),
      scope.get<MtpRepository>(),
      scope.get<StorageManager>(),
      scope.get<AnalyticsManager>()
    )
  }
