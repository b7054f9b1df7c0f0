/*
 * Builds a PostBuyNowViewModel for Koin from the scope's TreatmentRepository and
 * ContentfulRepository, and ignores any parameters supplied at injection time.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.home.postbuynow.PostBuyNowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PostBuyNowViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    PostBuyNowViewModel(
      scope.get<TreatmentRepository>(),
      scope.get<ContentfulRepository>()
    )
  }
