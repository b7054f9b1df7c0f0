/*
 * A Koin definition lambda that builds a LegalDocumentViewModel from the scope's
 * ContentfulRepository and ignores any parameters passed at injection time.
 */
package com.selberel.di

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.profile.legal.document.LegalDocumentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LegalDocumentViewModelDefinition =
  { scope: Scope, _: ParametersHolder ->
    LegalDocumentViewModel(
      scope.get<ContentfulRepository>()
    )
  }
