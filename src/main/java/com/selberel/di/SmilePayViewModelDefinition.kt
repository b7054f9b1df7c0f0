/*
 * Builds a SmilePayViewModel for Koin by resolving a ContentfulRepository and a ResourceManager
 * from the requesting scope. Injection parameters are ignored.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.ResourceManager
import com.selberel.ui.profile.payments.smilepay.SmilePayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SmilePayViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    SmilePayViewModel(
      scope.get<ContentfulRepository>(),
      scope.get<ResourceManager>()
    )
  }
